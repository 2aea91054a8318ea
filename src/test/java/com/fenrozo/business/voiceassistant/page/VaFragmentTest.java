/*
 * Builds and resumes a FragmentActivity, shows a VaFragment with no listeners, and reads
 * FLAG_KEEP_SCREEN_ON from that activity's window after showing and again after hiding. It idles
 * the main looper after each call so posted work has run.
 */
package com.fenrozo.business.voiceassistant.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.assistant.AssistantListener;
import app.util.ActivityTracker;

/** The assistant overlay shown on the top activity keeps its screen on until the overlay is hidden. */
@RunWith(RobolectricTestRunner.class)
public class VaFragmentTest {

    @Before
    public void setUp() {
        ActivityTracker.activityStack.clear(); // activities of earlier tests in this JVM are never destroyed
    }

    private static boolean keptOn(FragmentActivity activity) {
        // The flag is one bit in the window's attribute flags, so the mask tells it apart from any
        // other flag that is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void showingTheAssistantKeepsTheScreenOnAndHidingItLetsItGo() {
        FragmentActivity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With an empty listener set, there is no listener to notify of show or hide.
        VaFragment assistant = new VaFragment(Collections.<AssistantListener>emptySet());

        assertTrue(assistant.showAssistantImpl());
        ShadowLooper.idleMainLooper();
        assertTrue(assistant.isShowing());
        assertTrue(keptOn(top));

        assistant.hideAssistantImpl();
        ShadowLooper.idleMainLooper();
        assertEquals(false, keptOn(top));
    }
}
