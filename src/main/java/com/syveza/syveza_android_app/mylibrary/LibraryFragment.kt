/*
 * Fragment for the "My Library" screen: a toolbar, a tab strip and a ViewPager of four library
 * fragments, plus a button for creating a playlist. In `onCreate` the application's component
 * injects its dependencies, and `onAttach` requires the host activity to implement
 * `NavigationCallbacks`. `onCreateView` inflates the binding, wires the pager, the tabs and the
 * button, and reports the toolbar to the host; `onDestroyView` drops the binding. As the songs
 * tab's multi-selection listener, it hides the app bar while multi-select is active. The inner
 * adapter creates each tab fragment once and then reuses it.
 */
package com.syveza.syveza_android_app.mylibrary

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.databinding.FragmentLibraryBinding
import com.syveza.syveza_android_app.di.ViewModule
import com.syveza.syveza_android_app.features.downloading.SelectTracksFragment
import com.syveza.syveza_android_app.features.downloading.SelectTracksType
import com.syveza.syveza_android_app.features.playlists.NewPlaylistFragmentDialog
import com.syveza.syveza_android_app.features.playlists.PlaylistsFragment
import com.syveza.syveza_android_app.features.settings.SettingsFragment
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.NavigationHelper

import java.util.HashMap

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class LibraryFragment : Fragment(), LibrarySongsFragment.MultiSelectionListener {
  @Inject lateinit var navigationHelper: NavigationHelper

  @Inject lateinit var appPrefs: AppPrefs

  @Inject lateinit var connectivityManager: ConnectivityManager

  /**
   * Non-null only between `onCreateView` and `onDestroyView`; the `binding` getter throws
   * `IllegalStateException` outside that window.
   */
  private var _binding: FragmentLibraryBinding? = null

  private lateinit var appBarLayout: AppBarLayout

  private lateinit var toolbar: Toolbar

  private lateinit var tabLayout: TabLayout

  private lateinit var viewPager: ViewPager

  private lateinit var libraryTabsAdapter: LibraryTabsAdapter

  private lateinit var newPlaylistFab: FloatingActionButton

  private val binding
      get() = checkNotNull(_binding)

  private var navigationCallbacks: NavigationCallbacks? = null

  /**
   * Updated in `onPageSelected` to the index of the selected tab.
   */
  private var currentVisibleFragmentPosition = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A failed cast is rethrown with a message stating the requirement, so attaching to any other
    // activity fails at once.
    try {
      navigationCallbacks = context as NavigationCallbacks
    } catch (e: ClassCastException) {
      throw ClassCastException("Activity must implement NavigationCallbacks.")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val app = requireActivity().application as SyvezaApplication?
        ?: throw NullPointerException("null cannot be cast to non-null type com.syveza.syveza_android_app.SyvezaApplication")
    // Injection runs in `onCreate`, before `onCreateView`, so the injected fields are set before
    // any view code or click handler uses them.
    app.appComponent
        .plus(ViewModule(activity))
        .inject(this)

    // Without this the fragment would not receive `onCreateOptionsMenu` or
    // `onOptionsItemSelected`.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(
      menu: Menu,
      inflater: MenuInflater
  ) {
    inflater.inflate(R.menu.menu_main, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentLibraryBinding.inflate(inflater, container, false)
    val view = binding.root
    appBarLayout = binding.appbarLibrary
    toolbar = binding.toolbarLibrary
    tabLayout = binding.tablayoutLibrary
    viewPager = binding.viewpagerLibrary
    newPlaylistFab = binding.fabPlaylistsNewplaylist

    navigationCallbacks?.bindNavigation(
        toolbar, getString(R.string.title_my_library),
        false,
        true,
        true
    )

    // Uses the child fragment manager, so the tab fragments are nested inside this fragment.
    libraryTabsAdapter = LibraryTabsAdapter(childFragmentManager)
    viewPager.adapter = libraryTabsAdapter
    // Tab labels come from the adapter's `getPageTitle`.
    tabLayout.setupWithViewPager(viewPager)
    newPlaylistFab.setOnClickListener { onAddPlaylistClick() }
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
      ) {
        //Do nothing
      }

      override fun onPageSelected(position: Int) {
        currentVisibleFragmentPosition = position
        // Hides the keyboard left open by a search field on the previous tab.
        hideKeyboard()
        // Index 3 is `PlaylistsFragment` in `getItem`, so the new-playlist button appears only on
        // the playlists tab.
        if (position == 3) {
          newPlaylistFab.show()
        } else {
          newPlaylistFab.hide()
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
        //Do nothing
      }
    })
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onDetach() {
    navigationCallbacks = null
    super.onDetach()
  }

  private fun onAddPlaylistClick() {
    //Ask for playlist name
    val dialog = NewPlaylistFragmentDialog.newInstance { playlistName: String? ->
      val playlist = PersistedPlaylist.newInstance(playlistName)
      val selectSongsFragment =
          SelectTracksFragment.newInstance(SelectTracksType.ADD_TO_PLAYLIST_SONGS, playlist)
      navigationHelper.replaceWithFragment(selectSongsFragment)
    }
    // If the fragment manager is null, the dialog is not shown.
    fragmentManager?.let { dialog.show(it, "NewPlayList") }
  }

  override fun onMultiSelectEnabled() {
    // Called by the songs tab when multi-selection starts; hiding the app bar also hides the
    // toolbar and the tabs until `onMultiSelectDisabled`.
    appBarLayout.visibility = View.GONE
  }

  override fun onMultiSelectDisabled() {
    appBarLayout.visibility = View.VISIBLE
  }

  fun hideKeyboard() {
    // Uses the pager's window token; the flag value 0 requests no extra hide options.
    val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.hideSoftInputFromWindow(viewPager.applicationWindowToken, 0)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The settings item opens `SettingsFragment` and consumes the event; any other item goes to
      // the default handling.
      R.id.navigation_settings -> {
        navigationHelper.replaceWithFragment(SettingsFragment.newInstance())
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  private inner class LibraryTabsAdapter(
      fragmentManager: FragmentManager
  ) :
      FragmentPagerAdapter(fragmentManager) {
    /**
     * The tab count comes from this array, but `getItem` only builds fragments for positions 0 to
     * 3, so the array may hold at most four titles.
     */
    private val tabTitles: Array<String> =
        resources.getStringArray(R.array.mylibrary_tab_name_array)

    /**
     * Caches each tab's fragment by position, so repeated `getItem` calls for the same position
     * return the same instance.
     */
    private val fragmentsMap: MutableMap<Int, Fragment> =
        HashMap()

    override fun getItem(position: Int): Fragment {
      val fragment: Fragment?
      if (fragmentsMap[position] != null) {
        fragment = fragmentsMap[position]
      } else {
        fragment = when (position) {
          0 -> LibraryMixtapesFragment.newInstance()
          1 -> LibraryArtistsFragment.newInstance()
          2 -> LibrarySongsFragment.newInstance()
          3 -> PlaylistsFragment.newInstance()
          else -> null
        }
        // For any position outside 0 to 3, `checkNotNull` throws `IllegalStateException` here,
        // before anything is cached.
        fragmentsMap.put(position, checkNotNull(fragment))
      }
      return checkNotNull(fragment)
    }

    override fun getCount(): Int {
      return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
      return tabTitles[position]
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(): LibraryFragment {
      return LibraryFragment()
    }
  }
}
