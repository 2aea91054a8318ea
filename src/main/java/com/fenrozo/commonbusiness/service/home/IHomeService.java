/*
 * Home-screen contract adding a fragment and a tab-layout factory to IBaseHomeService; both
 * results are declared non-null.
 */
package com.fenrozo.commonbusiness.service.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public interface IHomeService extends IBaseHomeService {
    @NotNull
    Fragment getHomeFragment();

    /**
     * Also receives the parent view and the pager.
     */
    @NotNull
    TabLayout provideHomeTabLayout(@NotNull Context context, @NotNull ViewGroup root, @NotNull ViewPager2 viewPager2);
}
