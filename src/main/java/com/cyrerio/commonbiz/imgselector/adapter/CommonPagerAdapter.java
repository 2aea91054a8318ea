/*
 * Serves a fixed list of fragments to a ViewPager by position, passing the FragmentManager and
 * behavior flag through to FragmentPagerAdapter.
 */
package com.cyrerio.commonbiz.imgselector.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CommonPagerAdapter extends FragmentPagerAdapter {
	public final List<Fragment> fragments;
	
	public int getCount() {
		// An empty list gives 0 on either branch, so the result is always the list size at call
		// time.
		return !fragments.isEmpty() ? fragments.size() : 0;
	}
	
	@NotNull
	public Fragment getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return fragments.get(position);
	}
	
	public CommonPagerAdapter(@NotNull
	FragmentManager fm, @NotNull
	List<? extends Fragment> fragmentList, int behavior) {
		super(fm, behavior);
		Intrinsics.checkNotNullParameter(fm, "fm");
		Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
		this.fragments = (List<Fragment>) fragmentList;
	}
	
	/**
	 * Mask bit 4 replaces behavior with 0, which is
	 * FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT; the marker is ignored.
	 */
	public CommonPagerAdapter(FragmentManager fm, List fragmentList, int behavior, int defaultsMask,
							  DefaultConstructorMarker marker) {
		this(fm, fragmentList, (defaultsMask & 4) != 0 ? 0 : behavior);
	}
}
