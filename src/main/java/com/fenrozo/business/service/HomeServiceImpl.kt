/*
 * Supplies the home feature behind IHomeService: preloads the home fragment layout through
 * AsyncInflateCache, creates new HomeFragment instances and inflates a HomeTabLayout bound to a
 * given ViewPager2.
 */
package com.fenrozo.business.service

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.inflate.AsyncInflateCache
import com.google.android.material.tabs.TabLayout
import com.fenrozo.business.home.HomeFragment
import com.fenrozo.business.widget.HomeTabLayout
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.belnodex.edu.ei.R

class HomeServiceImpl : IHomeService {
    override fun asyncInflate() {
        AsyncInflateCache.instance.preloadAsync(R.layout.home_fragment_home)
    }

    override fun getHomeFragment(): Fragment {
        return HomeFragment()
    }

    override fun provideHomeTabLayout(
        context: Context,
        root: ViewGroup,
        viewPager2: ViewPager2
    ): TabLayout {
        // attachToRoot is false, so root only supplies layout params and the caller must add the
        // returned view itself; the cast fails if the layout's root is not a HomeTabLayout.
        val homeTabLayout = LayoutInflater.from(context)
            .inflate(R.layout.home_home_tab_layout, root, false) as HomeTabLayout
        homeTabLayout.setUpWithViewPager(viewPager2)
        return homeTabLayout
    }
}
