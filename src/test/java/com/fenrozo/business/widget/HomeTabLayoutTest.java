package com.fenrozo.business.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lifecycle.core.settings.SettingsAccessor;

@RunWith(RobolectricTestRunner.class)
public class HomeTabLayoutTest {
    @Test
    public void selectingATabBeyondTheSettingsNamesSelectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeTabLayout layout = new HomeTabLayout(activity);
        int names = SettingsAccessor.instance.getStudyRoomSettings().homeTabs.size();
        // One tab more than the settings names, as when the pager holds more pages than the names read at construction.
        for (int i = 0; i <= names; i++) {
            layout.addTab(layout.newTab());
        }

        layout.selectTab(layout.getTabAt(names));

        assertEquals(names, layout.getSelectedTabPosition());
    }
}
