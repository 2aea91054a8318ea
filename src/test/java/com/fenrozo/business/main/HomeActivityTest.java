package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenrozo.business.studyroom.home.page.HomeRoomListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.store.LaunchPrefs;
import app.router.Router;

/** After the privacy agreement, the home route opens the home screen with the study room list on its first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void theHomeRouteOpensTheHomeScreenWithTheRoomList() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        assertTrue(Router.build(app, "//home/home_main").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        HomeRoomListFragment list = find(home.getSupportFragmentManager());
        assertTrue(list != null && list.getRoomHomeListViewModel() != null);
    }

    private static HomeRoomListFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            HomeRoomListFragment found = f instanceof HomeRoomListFragment ? (HomeRoomListFragment) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
