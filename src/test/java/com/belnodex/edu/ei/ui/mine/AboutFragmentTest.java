/*
 * Opens the about page directly on MainActivity's nav controller, checks its title and version,
 * and checks that the user contract link starts WebActivity with the contract URL in extra_url.
 * Back must then return to the destination the test started from. A second test navigates to the
 * privacy page and checks its title.
 */
package com.belnodex.edu.ei.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page opens in the main screen's graph, shows the version and opens the contract and policy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void aboutPageOpensTheUserContractAndGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        // The start destination is recorded so that back can be compared with it, whatever page
        // MainActivity opens on.
        int before = nav.getCurrentDestination().getId();
        nav.navigate(R.id.aboutFragment);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("关于我们", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        // The shown version matches the one the start test reads from BaseApplication.getVersion.
        assertEquals("1.0.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
        main.findViewById(R.id.tvUserContract).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The contract URL is a string resource passed under the extra key extra_url.
        assertEquals(main.getString(R.string.web_url_ei_user_contract), web.getStringExtra("extra_url"));

        main.findViewById(R.id.tvBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the about page and returns to the recorded start destination.
        assertEquals(before, nav.getCurrentDestination().getId());
    }

    @Test
    public void privacyPageShowsItsTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost)).getNavController();
        nav.navigate(R.id.privacyFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // privacyFragment is expected to show this exact title text.
        assertEquals("用户协议", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
    }
}
