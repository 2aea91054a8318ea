/*
 * Feeds the image path loader a two-row in-memory cursor and groups it twice, the second time on
 * the same cursor after it has already been read through.
 */
package com.cyrerio.commonbiz.imgselector.load;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.commonbiz.imgselector.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePathLoaderTest {

    /** The loader hands the same cursor over again, e.g. when the album page comes back. */
    @Test
    public void aCursorReadBeforeIsReadAgainFromItsFirstRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImagePathLoader loader = new ImagePathLoader(activity, new Config(), null);
        // The cursor's columns are the loader's own projection, so each row must list exactly one
        // value per projection column, in that order.
        MatrixCursor cursor = new MatrixCursor(loader.projection);
        cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg", 640, 480, 2048L, 1, "image/jpeg", 1L, 0L, "Camera"});
        cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/b.jpg", 640, 480, 2048L, 1, "image/jpeg", 2L, 0L, "Camera"});
        loader.groupImages(cursor);

        // After the first pass the cursor sits past its last row. Expecting both images in the
        // first group again means each groupImages call must move the cursor back to its first row
        // before reading.
        assertEquals(2, loader.groupImages(cursor).getFirst().size());
    }
}
