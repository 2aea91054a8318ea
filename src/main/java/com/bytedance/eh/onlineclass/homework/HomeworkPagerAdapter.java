/*
 * Serves a fixed list of fragments to a ViewPager by position. Page count and content both come
 * straight from that list.
 */
package com.bytedance.eh.onlineclass.homework;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HomeworkPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    @Override
    public int getCount() {
        // An empty list gives 0, and any other list gives its size, so the result always equals
        // size().
        return !this.fragments.isEmpty() ? this.fragments.size() : 0;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public HomeworkPagerAdapter(@NotNull FragmentManager fm, @NotNull List<? extends Fragment> fragmentList) {
        super(fm);
        // Keeps the caller's list itself, so getCount and getItem read whatever that list holds at
        // call time.
        this.fragments = (List<Fragment>) fragmentList;
    }
}
