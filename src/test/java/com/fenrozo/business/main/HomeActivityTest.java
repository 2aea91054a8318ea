package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.solution.search.main.search.PhotoSearchActivity;
import com.fenrozo.business.studyroom.home.page.HomeRoomListFragment;

import k.c0.c.m.searchmode.SearchMode;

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

    @Test
    public void theCenterTabOpensThePhotoCheckCamera() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        assertTrue(Router.build(app, "//home/home_main").open());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.fl_center_tab).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoSearchActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("home_page", check.getStringExtra("from_page"));
        assertEquals(SearchMode.ONLY_PAGE_CORRECT.getValue(), check.getIntExtra("choose_config_type", -1));
        PhotoSearchActivity camera = Robolectric.buildActivity(PhotoSearchActivity.class, check).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isFinishing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_camera_view).getVisibility());
    }

    private static HomeRoomListFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            HomeRoomListFragment found = f instanceof HomeRoomListFragment ? (HomeRoomListFragment) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
