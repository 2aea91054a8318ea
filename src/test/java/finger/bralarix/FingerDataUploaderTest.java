/*
 * Seeds the upload prefs with a cached token and an upload time one minute in the past, starts an
 * upload of a device path, and waits for the callback. The loop idles the main looper up to 250
 * times at 20 ms intervals, about 5 seconds, and stops at the first result. The test then expects
 * exactly one error and no success.
 */
package finger.bralarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.search.prefs.UploadPrefs;
import bralarix.upload.UploadResult;
import bralarix.upload.Uploader;

@RunWith(RobolectricTestRunner.class)
public class FingerDataUploaderTest {

    @Test
    public void aFingerPreviewUploadReportsTheUploadersFailureAsAnError() throws Exception {
        UploadPrefs.INSTANCE.setTosToken("tool_upload_tos_token", "cached-token");
        UploadPrefs.INSTANCE.setUploadTime("tool_upload_time", System.currentTimeMillis() - 60_000L);
        List<String> results = new ArrayList<>();

        new FingerDataUploader().upload("/sdcard/finger.jpg", new Uploader.UploadCallback2() {
            @Override public void onSuccess(@NotNull UploadResult uploadResult) { results.add("success"); }
            @Override public void onError(@NotNull Exception exception) { results.add("error"); }
        });
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Comparing the whole list also fails if a success or a second result arrived.
        assertEquals(List.of("error"), results);
    }
}
