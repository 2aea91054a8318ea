/*
 * Returns placeholder home-screen objects: each call builds a fresh, empty Fragment or TabLayout,
 * and asyncInflate does nothing.
 */
package com.fenrozo.commonbusiness.service.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HomeServiceNoop implements IHomeService {

    @Override
    public void asyncInflate() {
    }

    @NotNull
    @Override
    public Fragment getHomeFragment() {
        return new Fragment();
    }

    @NotNull
    @Override
    public TabLayout provideHomeTabLayout(@NotNull Context context, @NotNull ViewGroup root, @NotNull ViewPager2 viewPager2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
        // Built from context alone; root and viewPager2 are only null-checked, so the tabs are
        // neither added to root nor linked to the pager.
        return new TabLayout(context);
    }
}
