/*
 * Drives ImageSelector's builder from a plain FragmentActivity under Robolectric. Album mode
 * starts ImageSelectorActivity, which is built by hand from the recorded intent, since Robolectric
 * records started activities without launching them. The album fragment's back button and a tap on
 * a loaded photo are checked against the cancel and result callbacks. Without a chosen mode a
 * dialog appears whose cancel button fires the cancel callback once, and the multi-select switches
 * set the config's single flag.
 */
package app.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.model.ImageModel;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;
import com.cyrerio.commonbiz.imgselector.ui.AlbumFragment;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.imageselector.model.ImageAlbum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    @Test
    public void albumOpensThePickerAndItsBackButtonCancels() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the cancel lambda count calls that the test reads afterwards.
        final int[] cancels = {0};

        ImageSelector.FACTORY.from(host).useAlbum().onCancel(() -> {
            cancels[0]++;
            return Unit.INSTANCE;
        }).start(result -> Unit.INSTANCE);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImageSelectorActivity.class.getName(), started.getComponent().getClassName());

        // The picker is built from the recorded intent, so it gets the extras the builder put
        // there, and setup runs it through create to resume.
        ActivityController<ImageSelectorActivity> picker = Robolectric.buildActivity(ImageSelectorActivity.class, started).setup();
        // Draining the main looper lets posted work, such as adding the album fragment, run before
        // the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment album = picker.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(album instanceof AlbumFragment);

        album.requireView().findViewById(R.id.fl_back).performClick();
        assertEquals(1, cancels[0]);
        // Back both counts one cancel and finishes the picker.
        assertTrue(picker.get().isFinishing());
    }

    @Test
    public void aTapOnAPhotoInSingleModeReturnsThatPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ImageResult> results = new ArrayList<>();
        ImageSelector.FACTORY.from(host).useAlbum().start(result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlbumFragment album = (AlbumFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_content);

        // The photo's path comes first and 640 is its width, as the result checks below confirm.
        ImageModel photo = new ImageModel("/sdcard/DCIM/Camera/a.jpg", 640, 480, 2048L, 1, "image/jpeg", 0L, false, true);
        List<ImageModel> images = new ArrayList<>(Collections.singletonList(photo));
        // Calls the load callback directly with one photo in one album, so no device storage is
        // read.
        album.loadComplete(images, Collections.singletonList(new ImageAlbum("Camera", photo.getUrl(), images)));
        // Idled again so the grid lays out its first item. findViewHolderForAdapterPosition
        // returns null for an item that is not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = album.requireView().findViewById(R.id.rv_image);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // No multi-select was enabled, so one tap ends the selection. There is exactly one result,
        // its list holds the tapped photo, and the picker finishes.
        assertEquals(1, results.size());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", results.get(0).getImageUrl());
        assertEquals(640, results.get(0).getWidth());
        assertEquals(1, results.get(0).getImageList().size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theCancelButtonOfTheModeDialogCancelsOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] cancels = {0};

        // There is no useAlbum call here, so start shows the mode dialog that the next line finds.
        ImageSelector.FACTORY.from(host).onCancel(() -> {
            cancels[0]++;
            return Unit.INSTANCE;
        }).start(result -> Unit.INSTANCE);

        ShadowDialog.getLatestDialog().findViewById(R.id.fb_cancel).performClick();
        // The looper is drained before counting, so a cancel posted to the main thread is counted
        // too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
    }

    @Test
    public void multiSelectIsOnWhenEnabledAndOffWhenDisabled() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // isSingle is the inverse of multi-select: enabling it gives false and disabling it gives
        // true.
        assertFalse(ImageSelector.FACTORY.from(host).enableMultiSelect().config.isSingle());
        assertTrue(ImageSelector.FACTORY.from(host).disableMultiSelect().config.isSingle());
    }
}
