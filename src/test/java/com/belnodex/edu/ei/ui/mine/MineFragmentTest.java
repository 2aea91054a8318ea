/*
 * Robolectric tests of the mine tab. openMineTab builds a fresh MainActivity with the grade picker
 * skipped and selects the tab at index 2. nav reads the NavController from the NavHostFragment in
 * ftNavHost. Each test either clicks a row, idles the main looper so navigation runs and checks
 * the current destination, or checks whether a row is visible.
 */
package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab of the main screen offers the login while signed out and opens the about and user contract pages. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity openMineTab() {
        EventHostPrefs.INSTANCE.putBoolean("ei:key_skip_select_grade", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tlHome)).getTabAt(2).select();
        // Idling lets the tab switch complete before any of the mine rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
    }

    @Test
    public void loginRowShowsOnlyWhileSignedOut() {
        assertEquals(View.VISIBLE, openMineTab().findViewById(R.id.tvMineLogin).getVisibility());
        // The session is written between two builds. The second activity therefore starts signed
        // in, and the login row is gone.
        EventHostPrefs.INSTANCE.putString("ei:key_session", "s1");
        assertEquals(View.GONE, openMineTab().findViewById(R.id.tvMineLogin).getVisibility());
    }

    @Test
    public void aboutRowOpensTheAboutPage() {
        MainActivity main = openMineTab();
        main.findViewById(R.id.tvMineAbout).performClick();
        // The click only posts navigation. Idling runs it before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.aboutFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void userContractRowOpensThePrivacyPage() {
        MainActivity main = openMineTab();
        main.findViewById(R.id.tvMineUserContract).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.privacyFragment, nav(main).getCurrentDestination().getId());
    }
}
