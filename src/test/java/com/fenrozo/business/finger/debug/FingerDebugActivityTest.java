/*
 * Builds the finger debug activity to check its camera view, its device-model log line and its
 * save toggle. It also checks that FingerCamera opens again on a second start after a failed open.
 * The save toggle writes a static flag on FingerCamera.Companion, so @After turns it off for later
 * tests.
 */
package com.fenrozo.business.finger.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.finger.widget.FingerCameraView;
import com.welsato.common.camera.sdk.CameraView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.OpenCallback;
import app.fingertap.camera.FingerCamera;

@RunWith(RobolectricTestRunner.class)
public class FingerDebugActivityTest {

    @After
    public void resetZsd() {
        FingerCamera.Companion.setZsdEnabled(false);
    }

    @Test
    public void theDebugPageShowsItsCameraViewAndTheDeviceModel() {
        FingerDebugActivity activity = Robolectric.buildActivity(FingerDebugActivity.class).setup().get();
        // requireCameraView is a static accessor, and the inner camera view must exist once setup
        // has run.
        FingerCameraView cameraView = FingerDebugActivity.requireCameraView(activity);
        assertNotNull(cameraView.getCameraView());
        TextView log = activity.findViewById(R.id.finger_tv_log);
        // The log line begins with a label followed by Build.MODEL, the model Robolectric reports.
        assertTrue(log.getText().toString().startsWith("设备型号:" + Build.MODEL));
    }

    @Test
    public void theSaveButtonTogglesSavingAndSaysSo() {
        FingerDebugActivity activity = Robolectric.buildActivity(FingerDebugActivity.class).setup().get();
        TextView save = activity.findViewById(R.id.finger_btn_save);
        // The button text ends with the current flag, which is false before any click.
        assertEquals("是否开启保存图片到相册:false", save.getText().toString());
        save.performClick();
        // One click flips the static flag and rewrites the label with the new value.
        assertTrue(FingerCamera.Companion.getZsdEnabled());
        assertEquals("是否开启保存图片到相册:true", save.getText().toString());
    }

    @Test
    public void aCameraThatFailedToOpenIsOpenedAgainByTheNextStart() {
        // A plain CameraView on the application context and a config built from an empty string
        // are enough to construct the camera.
        FingerCamera camera = new FingerCamera(new CameraView(RuntimeEnvironment.getApplication()), new BralaRixConfig.Builder("").build());
        // A one-element array lets the anonymous callback count errors, because a captured local
        // must be effectively final.
        int[] failures = {0};
        OpenCallback callback = new OpenCallback() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onError(boolean isFatal) {
                failures[0]++;
            }

            @Override
            public void onReady() {
            }
        };
        // Only the callback is supplied. The idle after each start runs what that open queued, so
        // its error is counted before the next start.
        camera.start(false, null, null, null, callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        camera.start(false, null, null, null, callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // no camera here: each open reports its error, so the second start did open again
        assertEquals(2, failures[0]);
    }
}
