/*
 * Opens ImagePreviewActivity through PreviewServiceImpl from a host activity, then builds the
 * started screen from the captured intent. The tests check whether it stays open, its backdrop
 * color, its close icon and its rotation. The intent carries a bundle_token extra that the screen
 * resolves back to what was opened; a token with nothing behind it makes the screen finish.
 * openImage passes an IPreviewDepend with a fixed 600 by 800 container, the given image and a null
 * rect resolver.
 */
package com.fenrozo.business.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.media.common.LegendImage;
import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.thumb.ViewRectResolver;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /** Opens the preview the way the service does (//preview/image) and creates the started screen. */
    private static ImagePreviewActivity open(Activity host) {
        // The host's shadow holds an intent only if the service started the preview from that
        // host.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    private static int backdropColor(ImagePreviewActivity preview) {
        // The backdrop is read as the color of root_view's ColorDrawable background.
        return ((ColorDrawable) preview.findViewById(R.id.root_view).getBackground()).getColor();
    }

    @Test
    public void anImageOpensInTheLegendViewOverAFullDim() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        openImage(host, new LegendImage(null, "q.png", null, 0, 600, 800));
        ImagePreviewActivity preview = open(host);

        // The depend was found by its token, so the screen stays open and dims fully.
        assertFalse(preview.isFinishing());
        // Alpha 255 is a fully opaque black backdrop.
        assertEquals(Color.argb(255, 0, 0, 0), backdropColor(preview));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.reduce_icon).getVisibility());

        // Rotation goes in quarter turns.
        preview.findViewById(R.id.preview_iv_rotate_clockwise).performClick();
        // One clockwise click gives exactly 90 degrees, with zero tolerance.
        assertEquals(90f, preview.findViewById(R.id.iv_preview).getRotation(), 0f);
    }

    private static void openImage(Activity host, LegendImage image) {
        new PreviewServiceImpl().openPreviewImage(host, new IPreviewDepend() {
            @Override
            public Pair<Integer, Integer> getImageContainerSize() {
                return new Pair<>(600, 800);
            }

            @Override
            public LegendImage getLegendImage() {
                return image;
            }

            @Override
            public ViewRectResolver getViewRectCallback() {
                // No rect resolver is given, so the preview opens without a source view rectangle.
                return null;
            }
        });
    }

    @Test
    public void anotherScreenClosingKeepsTheImageForThePreview() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        openImage(host, new LegendImage(null, "q.png", null, 0, 600, 800));
        // An unrelated activity is created and destroyed between opening and showing. The preview
        // must still find its image afterward.
        Robolectric.buildActivity(Activity.class).setup().destroy();
        ImagePreviewActivity preview = open(host);

        assertFalse(preview.isFinishing());
    }

    @Test
    public void anOrderImageHidesTheCloseIconAndDimsToEightTenths() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order path takes an image path and an id string instead of a depend.
        new PreviewServiceImpl().openPreviewImageFromOrder(host, "tos/order/1.png", "42");
        ImagePreviewActivity preview = open(host);

        assertFalse(preview.isFinishing());
        assertEquals(View.GONE, preview.findViewById(R.id.reduce_icon).getVisibility());
        // Worked number: 204 is 0.8 of 255, so the backdrop is black at eight tenths.
        assertEquals(Color.argb(204, 0, 0, 0), backdropColor(preview));
    }

    @Test
    public void anUnknownTokenClosesTheScreen() {
        // No preview was opened with this token, so it resolves to nothing.
        Intent intent = new Intent().putExtra("bundle_token", 999_999);
        // The intent is built by hand rather than captured, so its class name is set explicitly.
        intent.setClassName("com.belnodex.edu.ei", ImagePreviewActivity.class.getName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Back runs the view's end action at once, which finishes the screen.
        assertTrue(preview.isFinishing());
    }
}
