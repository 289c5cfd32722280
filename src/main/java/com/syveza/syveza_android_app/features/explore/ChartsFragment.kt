/*
 * A fragment that shows a toolbar above a tabbed pager of chart lists, with one tab for each title
 * in a string array resource. The host activity must implement NavigationCallbacks; onAttach
 * checks this, and onCreateView asks the host to set up the toolbar. The pager adapter is built
 * once in onCreate from the child fragment manager and is reused each time the view is recreated.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.syveza.syveza_android_app.features.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.FragmentChartsBinding
import com.syveza.syveza_android_app.shared.NavigationCallbacks
import graphql.type.ChartsFilter

class ChartsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): ChartsFragment { return ChartsFragment() }
    }

    private lateinit var navigationCallbacks: NavigationCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationCallbacks) {
            navigationCallbacks = context
        } else {
            throw ClassCastException("${context}must implement NavigationCallbacks")
        }
    }

    private var _binding: FragmentChartsBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private lateinit var tabsPageAdapter: TabsPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Context is non-null once the fragment is attached, so the !! holds here.
        tabsPageAdapter = context?.let { TabsPageAdapter(childFragmentManager, it) }!!
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val fragmentTitle = activity?.getString(R.string.title_charts)
        _binding = FragmentChartsBinding.inflate(inflater, container, false)

        binding.chartsViewPager.adapter = this.tabsPageAdapter
        binding.chartsViewPager.pageMargin = 0;

        binding.chartsTabLayout.setupWithViewPager(binding.chartsViewPager)

        navigationCallbacks.bindNavigation(binding.chartsToolbar, fragmentTitle, true, true, true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each tab position maps to a ChartsFilter. Positions past ALL_TIME fall back to TODAY, so a
     * fourth title in the array would show today's chart again.
     */
    class TabsPageAdapter(fm: FragmentManager?, context: Context) : FragmentPagerAdapter(fm!!) {
        private val tabTitles: Array<String> = context.resources?.getStringArray(R.array.charts_tab_name_array)!!
        private var TODAY = 0
        private val MONTH = 1
        private val ALL_TIME = 2

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(tabPosition: Int): Fragment {
            val filter = when (tabPosition) {
                TODAY -> ChartsFilter.TODAY
                MONTH -> ChartsFilter.MONTH
                ALL_TIME -> ChartsFilter.ALL
                else -> ChartsFilter.TODAY
            }

            val fragment: Fragment = ChartsListFragment()
            val args = Bundle()
            // The filter is stored as a serializable argument under the key "filter", so it is
            // kept when the fragment is recreated.
            args.putSerializable("filter", filter)
            fragment.arguments = args

            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }
}
