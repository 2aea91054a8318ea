/*
 * Registers crop and clear callbacks on CropCallbackRegistry, gives the picker view model a
 * result, and destroys the hosting activity to see which callback ran. A non-null bitmap should
 * reach the crop callback unchanged, and a null one should run the clear callback instead.
 */
package com.fenrozo.business.solution.search.main.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import app.hooks.CropCallbackRegistry;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The picked photo reaches the caller's crop callback when the picker page goes away. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPhotoPickerViewModelTest {

    /**
     * Written by the registered callbacks and read after the activity is destroyed; JUnit makes a
     * new test object for each method, so every test starts with empty values.
     */
    private final AtomicReference<String> pickedPath = new AtomicReference<>();
    private final AtomicReference<Bitmap> pickedBitmap = new AtomicReference<>();
    private final AtomicBoolean cleared = new AtomicBoolean();

    private void listen() {
        // Kotlin function types called from Java must return Unit, hence Unit.INSTANCE.
        CropCallbackRegistry.instance.setCropCallback((path, bitmap) -> {
            pickedPath.set(path);
            pickedBitmap.set(bitmap);
            return Unit.INSTANCE;
        });
        CropCallbackRegistry.instance.setClearCallback(() -> {
            cleared.set(true);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void aPickedPhotoIsHandedOnWhenThePageCloses() {
        listen();
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The view model is obtained for this activity, and nothing is asserted until the destroy
        // below, which is what the checks depend on.
        QuestionPhotoPickerViewModel.Companion.obtain(page.get()).onResult(photo, true, "/pick/photo.jpg");

        page.pause().stop().destroy();

        assertEquals("/pick/photo.jpg", pickedPath.get());
        // assertSame requires the very bitmap object passed to onResult, not an equal one.
        assertSame(photo, pickedBitmap.get());
        assertFalse(cleared.get());
        // The callbacks last for one pick only.
        assertNull(CropCallbackRegistry.cropCallback);
        assertNull(CropCallbackRegistry.clearCallback);
    }

    @Test
    public void closingWithoutAPhotoClearsInstead() {
        listen();
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Same steps as the first test but with a null bitmap, so only the clear callback should
        // run and pickedPath stays null.
        QuestionPhotoPickerViewModel.Companion.obtain(page.get()).onResult(null, true, "/pick/photo.jpg");

        page.pause().stop().destroy();

        assertNull(pickedPath.get());
        assertTrue(cleared.get());
    }
}
