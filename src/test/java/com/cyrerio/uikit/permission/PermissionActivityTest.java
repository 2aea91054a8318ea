/*
 * Requests the camera permission through PermissionRequest2 and checks each outcome. An already
 * granted permission calls the grant callback without opening a screen. Otherwise a
 * PermissionActivity is started. Its permission result leads to granted, to denied, or to a
 * settings dialog whose buttons either cancel or open the app's settings page. Each callback
 * appends a word to events, so the tests compare what was reported and in what order.
 */
package com.cyrerio.uikit.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog4.PermissionRequest2;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty event list.
     */
    private final List<String> events = new ArrayList<>();

    /** Asks for the camera the way the side commands do: PermissionRequest2.of(...).permissions(...).start. */
    private void askForCamera(Application app) {
        PermissionRequest2.Companion.of(app)
                .permissions(Manifest.permission.CAMERA)
                .onDenied(result -> {
                    events.add("denied");
                    return Unit.INSTANCE;
                })
                .start(() -> {
                    events.add("granted");
                    return Unit.INSTANCE;
                });
    }

    /**
     * Takes the intent the request started from the application and checks that it targets
     * PermissionActivity. It then builds that activity from the same intent, so the screen sees
     * exactly what the request sent.
     */
    private PermissionActivity openedScreen(Application app) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
    }

    @Test
    public void aGrantedPermissionNeedsNoScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        askForCamera(app);
        assertEquals(Arrays.asList("granted"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theScreenReportsTheUsersGrant() {
        Application app = RuntimeEnvironment.getApplication();
        askForCamera(app);
        PermissionActivity screen = openedScreen(app);
        assertTrue(events.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted in the shadow application before the result is delivered, so
        // any check made while the result is handled also sees it.
        screen.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("granted"), events);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anInterruptedRequestIsReportedAsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        askForCamera(app);
        PermissionActivity screen = openedScreen(app);

        // The system answers with empty arrays when the request is interrupted.
        screen.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertEquals(Arrays.asList("denied"), events);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusalOffersTheSettingsPageAndCancelReportsTheDenial() {
        Application app = RuntimeEnvironment.getApplication();
        askForCamera(app);
        PermissionActivity screen = openedScreen(app);

        // Robolectric answers "don't ask again" (no rationale), so the settings dialog shows.
        screen.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The latest dialog is the one the refusal just opened, and nothing is reported while it
        // is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());

        // Cancel in the dialog is what reports the denial and finishes the screen.
        dialog.findViewById(R.id.fbCancel).performClick();
        assertEquals(Arrays.asList("denied"), events);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSettingsButtonOpensTheAppsSettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        askForCamera(app);
        PermissionActivity screen = openedScreen(app);
        screen.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        ShadowDialog.getLatestDialog().findViewById(R.id.fbSetting).performClick();
        // The settings page is started for a result from the screen itself, with the app's package
        // URI as its data.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }
}
