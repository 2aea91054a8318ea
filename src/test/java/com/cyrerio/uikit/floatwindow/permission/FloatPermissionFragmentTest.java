/*
 * Starts the overlay-permission fragment on an activity and follows one round trip. The fragment
 * adds itself and opens the overlay settings page for this package. When the user comes back with
 * the permission granted, it calls the callback once with true and removes itself.
 */
package com.cyrerio.uikit.floatwindow.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FloatPermissionFragmentTest {

    /**
     * Returns the first FloatPermissionFragment in the activity's fragment manager, or null when
     * there is none.
     */
    private static FloatPermissionFragment find(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FloatPermissionFragment) {
                return (FloatPermissionFragment) f;
            }
        }
        return null;
    }

    @Test
    public void asksForTheOverlayPageThenReportsTheGrantAndGoes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        FloatPermissionFragment.Companion.startPermissionFragment(activity, granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        FloatPermissionFragment fragment = find(activity);
        assertNotNull(fragment);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());

        // The user grants it on the settings page and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // The settings page answers with RESULT_CANCELED, yet the grant is still reported later,
        // so the outcome comes from the overlay check and not from the result code. The list is
        // still empty right after the result, so the report arrives only after the main looper
        // runs.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(results.isEmpty());
        // Running the main looper for 500 ms lets the pending check report its result and the
        // fragment remove itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertEquals(null, find(activity));
    }
}
