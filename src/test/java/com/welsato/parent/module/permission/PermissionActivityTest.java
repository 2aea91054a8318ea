/*
 * Tests PermissionActivity as PermissionActivity.Companion.start launches it for a config asking
 * only for the camera. launch() lets start() run against the Robolectric application, takes the
 * Intent it started and builds the activity from that Intent, so the screen gets whatever start()
 * put into it. A held permission is reported as granted at once; a denied result brings up a
 * dialog whose cancel button reports the denied list and whose settings button opens the app's
 * details page, after which the returned result makes the screen check again.
 */
package com.welsato.parent.module.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;


import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import d.q.e.a.a.PermissionListener;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * Counts onGranted calls, so a second report would show as 2, and keeps the last denied list.
     */
    static final class Recorder implements PermissionActivity.Callback, PermissionListener {
        int granted;
        List<String> denied;

        @Override
        public void onGranted() {
            granted++;
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {
            denied = deniedPermissions;
        }
    }

    /**
     * One permission only, so a denied list has exactly one entry.
     */
    private static PermissionConfig cameraConfig() {
        PermissionConfig config = new PermissionConfig();
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        config.setPermissions(permissions);
        return config;
    }

    /** start() launches the screen with the config; the screen reports a granted permission at once. */
    private static ActivityController<PermissionActivity> launch(Recorder recorder) {
        Application app = RuntimeEnvironment.getApplication();
        PermissionActivity.Companion.start(app, cameraConfig(), recorder);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // Only create() runs; the granted test shows that the check and the report happen by then.
        return Robolectric.buildActivity(PermissionActivity.class, started).create();
    }

    @Test
    public void grantedPermissionReportsGrantedAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so the screen finds it held when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Recorder recorder = new Recorder();
        PermissionActivity activity = launch(recorder).get();
        assertEquals(1, recorder.granted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentDenialShowsSettingsDialogAndCancelReportsDenied() {
        Recorder recorder = new Recorder();
        PermissionActivity activity = launch(recorder).get();
        // The screen asks with request code 1000; Robolectric does not answer the request, so the
        // tests pass the result in by hand with the same code.
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tvContent);
        // For the single camera permission the list argument is the camera's label with a "·"
        // before it.
        assertEquals(activity.getString(R.string.permission_list, "·" + activity.getString(R.string.permission_camera)),
                content.getText().toString());

        dialog.findViewById(R.id.fbCancel).performClick();
        assertEquals(1, recorder.denied.size());
        assertEquals(Manifest.permission.CAMERA, recorder.denied.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsButtonOpensAppDetailsAndResultRechecks() {
        Recorder recorder = new Recorder();
        PermissionActivity activity = launch(recorder).get();
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});

        ShadowDialog.getLatestDialog().findViewById(R.id.fbSetting).performClick();
        // The settings page is opened for a result, which is what lets the screen act on coming
        // back.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Back from the settings page with the permission now on: the screen reports it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Result code 0 carries no grant, so the granted report rests on the screen checking the
        // permission again.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(1, recorder.granted);
        assertTrue(activity.isFinishing());
    }
}
