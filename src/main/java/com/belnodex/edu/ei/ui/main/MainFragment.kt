/*
 * Shows the main screen as a ViewPager2 of tab fragments linked to a TabLayout. onCreate first
 * navigates to grade selection unless a stored flag says to skip it. onViewCreated sets the
 * adapter and attaches a TabLayoutMediator that gives each tab a custom layout, text and icon by
 * position from the companion lists. A page callback then tells each newly selected TabSelectable
 * page which tab was selected before it, keeping currentPosition as state between calls.
 */
package com.belnodex.edu.ei.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ext.buildNavOptions
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.utils.TabSelectable

class MainFragment : com.belnodex.edu.ei.ui.base.BaseFragment() {

    /**
     * -1 means no page has been selected yet, so the first selected page receives an empty key.
     */
    private var currentPosition = -1

    companion object {
        /**
         * TABS and TAB_ICONS are read by the same tab position, so their entries must stay in
         * matching order.
         */
        val TABS = arrayListOf(
            R.string.ei_home,
            R.string.ei_exercise,
            R.string.ei_mine,
            R.string.ei_tab_extra
        )

        val TAB_ICONS = arrayListOf(
            R.drawable.ei_tab_selector_home,
            R.drawable.ei_tab_selector_exercise, R.drawable.ei_tab_selector_mine,
            R.drawable.ei_tab_selector_extra
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ei_main_fragment, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进入年级选择页面
        if (!EventHostPrefs.getBoolean("ei:key_skip_select_grade", false)) {
            navController.navigate(
                MainFragmentDirections.actionMainToSelectGrade(), buildNavOptions())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = requireView().findViewById<ViewPager2>(R.id.vpMain)
        // FragmentStateAdapter(this) adds pages to this fragment's childFragmentManager, which the
        // page callback below searches.
        pager.adapter = object : FragmentStateAdapter(this) {
            // Position 2 and above map to the last fragment.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> com.belnodex.edu.ei.ui.home.HomeFragment.newInstance()
                1 -> com.belnodex.edu.ei.ui.exercise.ExerciseFragment.newInstance()
                else -> com.belnodex.edu.ei.ui.mine.MineFragment.newInstance()
            }
        }

        val tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tlHome),
            requireView().findViewById(R.id.vpMain),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // The custom layout is set first, so the text and icon set next apply to that
                    // tab.
                    tab.setCustomView(R.layout.ei_tab_item)
                    tab.setText(getString(TABS[position]))
                    tab.setIcon(ContextCompat.getDrawable(requireContext(), TAB_ICONS[position]))
                }
            })
        tabLayoutMediator.attach()

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tlHome)
        // A null ripple color removes the touch ripple from the tabs.
        tabLayout.tabRippleColor = null

        val viewPager = requireView().findViewById<ViewPager2>(R.id.vpMain)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // FragmentStateAdapter tags pages "f" plus the item id, and with default ids that
                // equals the position, e.g. "f1". If the page is missing or not added, the method
                // returns early and currentPosition keeps its old value.
                val fragment = childFragmentManager.findFragmentByTag("f$position") ?: return
                if (!fragment.isAdded) {
                    return
                }
                // 通知新选中的页面，并传入上一个标签的 key
                if (fragment is TabSelectable) {
                    // Example: moving from position 0 to 1 passes "homework_tab" to the newly
                    // selected page.
                    val curKey = if (currentPosition >= 0) getTabKey(currentPosition) else ""
                    fragment.onTabSelected(curKey)
                }
                currentPosition = position
            }
        })
    }

    /**
     * Positions 2 and above all map to mine_tab, in line with the adapter's fallback to the last
     * page.
     */
    private fun getTabKey(position: Int) = when (position) {
        0 -> "homework_tab"
        1 -> "practice_tab"
        else -> "mine_tab"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
