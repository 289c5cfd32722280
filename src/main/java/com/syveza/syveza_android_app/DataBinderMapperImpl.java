/*
 * Maps four layout resources to their generated binding classes. getDataBinder turns a resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected tag and builds the matching binding. getLayoutId does the reverse from tag to resource
 * id, convertBrIdToString turns variable ids into names, and collectDependencies adds the mapper
 * of the androidx base adapters library.
 */
package com.syveza.syveza_android_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.databinding.ContainerNativeAdBindingImpl;
import com.syveza.syveza_android_app.databinding.FragmentPopularBindingImpl;
import com.syveza.syveza_android_app.databinding.LayoutNativeAdBindingImpl;
import com.syveza.syveza_android_app.databinding.LayoutPopularGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these four.
   */
  private static final int LAYOUT_CONTAINERNATIVEAD = 1;

  private static final int LAYOUT_FRAGMENTPOPULAR = 2;

  private static final int LAYOUT_LAYOUTNATIVEAD = 3;

  private static final int LAYOUT_LAYOUTPOPULARGROUP = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_native_ad, LAYOUT_CONTAINERNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular, LAYOUT_FRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad, LAYOUT_LAYOUTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popular_group, LAYOUT_LAYOUTPOPULARGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_popular becomes 2, and a view tagged "layout/fragment_popular_0"
    // gets a FragmentPopularBindingImpl; a layout not in the table becomes 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTAINERNATIVEAD: {
          if ("layout/container_native_ad_0".equals(tag)) {
            return new ContainerNativeAdBindingImpl(component, view);
          }
          // A tag that does not match the expected string for a listed layout throws instead of
          // returning null.
          throw new IllegalArgumentException("The tag for container_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULAR: {
          if ("layout/fragment_popular_0".equals(tag)) {
            return new FragmentPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEAD: {
          if ("layout/layout_native_ad_0".equals(tag)) {
            return new LayoutNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPULARGROUP: {
          if ("layout/layout_popular_group_0".equals(tag)) {
            return new LayoutPopularGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popular_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles bindings spread over several root views; none of the four layouts has a case here,
    // so after the tag check on the first view this returns null for them as well.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value used for an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id; a tag missing from the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders are initialized on first use, so these tables are built only when getLayoutId
   * or convertBrIdToString first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "popularFilter");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/container_native_ad_0", com.syveza.syveza_android_app.R.layout.container_native_ad);
      sKeys.put("layout/fragment_popular_0", com.syveza.syveza_android_app.R.layout.fragment_popular);
      sKeys.put("layout/layout_native_ad_0", com.syveza.syveza_android_app.R.layout.layout_native_ad);
      sKeys.put("layout/layout_popular_group_0", com.syveza.syveza_android_app.R.layout.layout_popular_group);
    }
  }
}
