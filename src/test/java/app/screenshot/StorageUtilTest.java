/*
 * Checks that StorageUtil.getExternalFilesDir, with external storage reported as mounted, returns
 * a directory that already contains a .nomedia file.
 */
package app.screenshot;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {

    @Test
    public void aNewExternalFilesDirectoryGetsANomediaMarker() {
        // Robolectric's shadow reports external storage as mounted before the call, so the lookup
        // runs with media available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        File dir = StorageUtil.getExternalFilesDir(RuntimeEnvironment.getApplication());

        assertTrue(new File(dir, ".nomedia").exists());
    }
}
