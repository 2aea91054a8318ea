package app.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.ui.AlbumFragment;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    @Test
    public void albumOpensThePickerAndItsBackButtonCancels() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] cancels = {0};

        ImageSelector.FACTORY.from(host).useAlbum().onCancel(() -> {
            cancels[0]++;
            return Unit.INSTANCE;
        }).start(result -> Unit.INSTANCE);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImageSelectorActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ImageSelectorActivity> picker = Robolectric.buildActivity(ImageSelectorActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment album = picker.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(album instanceof AlbumFragment);

        album.requireView().findViewById(R.id.fl_back).performClick();
        assertEquals(1, cancels[0]);
        assertTrue(picker.get().isFinishing());
    }
}
