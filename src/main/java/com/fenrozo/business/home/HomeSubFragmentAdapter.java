/*
 * Builds one ViewPager2 page per home tab listed in the study-room settings, creating every page
 * fragment up front through the study-room factory and keeping them in a list the adapter hands
 * back by position. Each created fragment that implements EventHandler is chained to the handler
 * given to the constructor, so the pages share one next handler. The same list is walked to switch
 * newbie popups off or on through the study-room service. The list only changes when initFragments
 * runs again.
 */
package com.fenrozo.business.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;

import java.util.ArrayList;
import java.util.List;

import studyroom.home.StudyRoomFactory;
import app.lifecycle.core.settings.SettingsAccessor;
import app.lifecycle.core.settings.model.HomeTabItem;
import app.service.locator.ServiceLocator;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

public final class HomeSubFragmentAdapter extends FragmentStateAdapter {
    /**
     * Holds the page fragments in settings tab order, so a list index is also the adapter
     * position.
     */
    public final ArrayList<Fragment> fragments;

    public HomeSubFragmentAdapter(@NotNull Fragment fragment, @NotNull EventHandler nextHandler) {
        super(fragment);
        this.fragments = new ArrayList<>();
        FragmentManager childFm = fragment.getChildFragmentManager();
        // Pages are built here, so the adapter reports its full count before the pager first asks
        // for it.
        initFragments(nextHandler, childFm);
    }

    public final void initFragments(EventHandler eventHandler, FragmentManager fragmentManager) {
        // Clearing first makes a repeat call replace the pages instead of appending a second set.
        this.fragments.clear();
        List<HomeTabItem> homeTabItems = SettingsAccessor.instance.getStudyRoomSettings().homeTabs;
        int i = 0;
        for (Object obj : homeTabItems) {
            // i is the position of the current tab, so the third tab (i = 2) gets the tag "f2".
            int i2 = i + 1;
            int component1 = ((HomeTabItem) obj).getStudyRoomType();
            // Tags follow the "f" + position scheme of FragmentStateAdapter
            Fragment createFragment = StudyRoomFactory.instance.createProvider().createFragment(component1, fragmentManager, "f" + i);
            // Fragments that do not implement EventHandler are still added as pages, just without
            // chaining.
            EventHandler eventHandler2 = createFragment instanceof EventHandler ? (EventHandler) createFragment : null;
            if (eventHandler2 != null) {
                eventHandler2.setNextHandler(eventHandler);
            }
            this.fragments.add(createFragment);
            i = i2;
        }
    }

    public final void disableNewbiePopups() {
        for (Fragment fragment : this.fragments) {
            // The service is looked up again for each fragment, once per page.
            IStudyRoomService iStudyRoomService = ServiceLocator.getService(IStudyRoomService.class);
            iStudyRoomService.disableNewbiePopup(fragment);
        }
    }

    public final void enableNewbiePopups() {
        for (Fragment fragment : this.fragments) {
            IStudyRoomService iStudyRoomService = ServiceLocator.getService(IStudyRoomService.class);
            iStudyRoomService.enableNewbiePopup(fragment);
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    @NotNull
    public Fragment createFragment(int i) {
        // Returns the instance built in initFragments rather than a new one; a position at or past
        // the list size throws IndexOutOfBoundsException.
        return this.fragments.get(i);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.fragments.size();
    }
}
