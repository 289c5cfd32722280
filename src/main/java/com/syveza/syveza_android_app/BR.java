/*
 * Data-binding variable ids, which DataBinderMapperImpl.InnerBrLookup maps back to names.
 */
package com.syveza.syveza_android_app;

public class BR {
  public static final int _all = 0;

  public static final int popularFilter = 1;

  public static final int viewModel = 2;
}
