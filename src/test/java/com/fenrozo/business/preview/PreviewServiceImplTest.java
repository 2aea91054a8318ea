/*
 * Checks the image preview page in two ways: launched through PreviewServiceImpl from a plain host
 * activity, and built directly from a hand-made intent. The first test reads the started intent
 * back from the host's shadow, feeds that same intent to PreviewActivity and expects a wake-up
 * event to finish it. The second expects back to finish a page opened with no transition.
 */
package com.fenrozo.business.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrozo.business.preview.v2.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.thumb.TransitionMode;
import app.speech.WakeUpState;

@RunWith(RobolectricTestRunner.class)
public class PreviewServiceImplTest {

    @Test
    public void previewImageOpensThePreviewPageWhichAWakeUpCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty URL is enough here, because the test only checks that it reaches the intent
        // extra unchanged.
        new PreviewServiceImpl().previewImage(host, "");

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra(PreviewActivity.EXTRA_IMAGE_URL));
        assertEquals(TransitionMode.TransitionAndScale, intent.getSerializableExtra(PreviewActivity.KEY_Transition_STYLE));

        // Building the page from the captured intent gives it exactly the extras that previewImage
        // set.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertNotNull(preview.findViewById(com.belnodex.edu.ei.R.id.image_view));
        assertFalse(preview.isFinishing());

        // The WakeUpState arguments are passed as given; the assertion only needs this call to
        // lead to finish.
        preview.onWakeUp(new WakeUpState(true, false));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backWithoutSourceViewClosesAtOnce() {
        // With TransitionMode.None, back is expected to finish the page within the call itself,
        // since the check runs right after onBackPressed with no looper idling.
        Intent intent = new Intent().putExtra(PreviewActivity.EXTRA_IMAGE_URL, "")
                .putExtra(PreviewActivity.KEY_Transition_STYLE, TransitionMode.None);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
