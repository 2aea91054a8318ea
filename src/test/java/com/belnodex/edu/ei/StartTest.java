/*
 * Drives a first start of the app: the Application singleton and its version, the splash's privacy
 * dialog, the move to MainActivity after a 2 s delay, and the grade page that the skip button
 * leaves. The second test destroys a splash before that delay and expects no activity to start.
 * EventHostPrefs carries the state: the tests read the privacy and skip-grade flags back from it,
 * and the second test seeds the privacy flag first.
 */
package com.belnodex.edu.ei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.belnodex.edu.ei.ui.main.MainActivity;
import com.belnodex.edu.ei.ui.main.SplashActivity;
import com.belnodex.edu.ei.utils.EventHostPrefs;
import com.fenrozo.common.utility.context.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithPrivacyDialogThenMainScreen() {
        // The Robolectric application must be the same object that BaseApplication.instance holds.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.instance);
        assertEquals("1.0.0", BaseApplication.instance.getVersion());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting through the positive button; the idle that follows runs the click's posted
        // work before the preference is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is true, so this only passes if accepting actually stored false.
        assertFalse(EventHostPrefs.INSTANCE.getBoolean("keva_privacy_flag", true));

        // Two seconds of looper time let the splash's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the splash started, so it sees that intent's
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost);
        // A first start has no grade yet, so the grade page opens over the main tabs.
        assertEquals(R.id.selectGradeFragment, host.getNavController().getCurrentDestination().getId());
        main.findViewById(R.id.tvSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());
        // The default is false, so true proves the skip wrote the flag.
        assertTrue(EventHostPrefs.INSTANCE.getBoolean("ei:key_skip_select_grade", false));
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNoMainScreen() {
        // Stores the value that accepting the dialog leaves behind, so this splash starts the way
        // it does after the privacy dialog has been accepted.
        EventHostPrefs.INSTANCE.putBoolean("keva_privacy_flag", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        // The splash is torn down before its 2 s delay has passed; the idle afterwards would run
        // any start that was still pending.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
