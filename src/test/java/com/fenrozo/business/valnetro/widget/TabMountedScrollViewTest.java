package com.fenrozo.business.valnetro.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** When the mounted view shows, its tab layout takes the tab that scrolling selected on the hidden one. */
@RunWith(RobolectricTestRunner.class)
public class TabMountedScrollViewTest {
    @Test
    public void shownMountedLayoutTakesHiddenLayoutsTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabMountedScrollView scrollView = new TabMountedScrollView(activity);
        DictionaryTabLayout mounted = new DictionaryTabLayout(activity, null, 0);
        DictionaryTabLayout hidden = new DictionaryTabLayout(activity, null, 0);
        for (String text : new String[]{"一", "二", "三"}) {
            hidden.addTab(hidden.createTab(text));
        }
        mounted.copyTabsFrom(hidden);
        scrollView.linkTabLayouts(mounted, hidden,
                Arrays.asList(new View(activity), new View(activity), new View(activity)));
        // Scrolling while the mounted view is hidden selects on the hidden layout.
        hidden.selectTab(2);
        // The base view sets the shown flag, then reports the change.
        scrollView.setMountedShown(true);
        scrollView.onMountedVisibilityChanged();
        assertEquals(2, mounted.getCurrSelectedTabIdx());
        assertEquals(2, hidden.getCurrSelectedTabIdx());
    }
}
