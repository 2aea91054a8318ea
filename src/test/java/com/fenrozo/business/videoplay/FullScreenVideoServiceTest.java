/*
 * Starts full-screen playback through IVideoService from ServiceLocator and builds
 * FullScreenVideoActivity from the intent that call started. It checks the video view's
 * orientation, mute state and o(), then taps back and drives the activity to destroyed before
 * checking o() again.
 */
package com.fenrozo.business.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.video.view.LegendVideoView;
import com.fenrozo.commonbusiness.service.video.IVideoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.service.locator.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoServiceTest {

    @Test
    public void theVideoServicePlaysAUrlFullScreenAndThePageReleasesThePlayerWhenClosed() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getService(IVideoService.class).playVideoFullScreenByVideoUrl("https://v.example/a.mp4", "", "Lesson", false);
        // Robolectric records started activities rather than launching them, so the page is built
        // by hand from this intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FullScreenVideoActivity> controller = Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup();
        FullScreenVideoActivity page = controller.get();
        LegendVideoView video = page.findViewById(R.id.video_recommend);
        // Played landscape and muted, from its start.
        assertFalse(video.isPortrait());
        assertTrue(video.isMuted());
        assertFalse(video.o());

        page.findViewById(R.id.icon_back).performClick();
        assertTrue(page.isFinishing());
        // The back tap only marks the page finishing; Robolectric runs no lifecycle on its own, so
        // pause, stop and destroy are driven here before o() is read again.
        controller.pause().stop().destroy();
        assertTrue(video.o());
    }
}
