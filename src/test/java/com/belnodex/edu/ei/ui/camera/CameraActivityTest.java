/*
 * Starts CameraActivity for a result from the nav host fragment in MainActivity, with request code
 * 10, and checks the intent that was started. It then builds CameraActivity from that intent and
 * finishes it without a camera, expecting RESULT_CANCELED.
 */
package com.belnodex.edu.ei.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo page starts for a result from a page, and without a camera it answers cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void photoPageOpensForAResultAndCancels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The nav host fragment serves as the caller because startForResult takes a fragment
        // rather than an activity.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.ftNavHost);
        CameraActivity.Companion.startForResult(host, 10);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // Finishing without setting a result; idling runs any posted work, and the result code
        // must still be RESULT_CANCELED.
        camera.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }
}
