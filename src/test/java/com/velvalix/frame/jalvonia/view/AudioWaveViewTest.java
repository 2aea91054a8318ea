/*
 * Checks that stopping an AudioWaveView created on a Robolectric activity lets the animation
 * thread it started finish within two seconds.
 */
package com.velvalix.frame.jalvonia.view;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioWaveViewTest {

    @Test
    public void stoppingTheWaveEndsItsAnimationThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioWaveView view = new AudioWaveView(activity);
        view.start();
        // Read before stop() so the thread can still be joined afterwards.
        Thread thread = view.animThread;
        view.stop();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
