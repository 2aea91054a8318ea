/*
 * Drives an ImageUploadCallback by hand against a MediaUploadTask built around a WebView and a
 * picked 640 by 480 image. A failure leaves the task not done and calls no dismiss callback. A
 * success marks the task done and calls dismiss once. buildInfo then reports the stored key as url
 * along with the picker's width.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.cyrerio.commonbiz.imgselector.model.ImageResult;
import com.ss.ttuploader.TTImageInfo;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaUploadTaskTest {

    @Test
    public void aFailedImageUploadStaysForReUploadAndASucceededOneIsDismissed() throws Exception {
        MediaUploadTask task = new MediaUploadTask(new WebView(RuntimeEnvironment.getApplication()), "id-1",
                new ImageResult("/sdcard/a.jpg", 640, 480, 1L, 0L, new ArrayList<>(), false));
        // A one-element array lets the lambda count its calls; the same callback is passed in both
        // positions, so a call from either one counts.
        int[] dismissed = {0};
        MediaUploadTask.DismissCallback dismiss = () -> dismissed[0]++;
        ImageUploadCallback callback = new ImageUploadCallback(task, dismiss, dismiss);

        callback.onFail("[]", 2);
        assertFalse(task.isUploadDone());
        assertEquals(0, dismissed[0]);

        TTImageInfo info = new TTImageInfo();
        // mImageToskey is the only field set on the image info, and the url checked below comes
        // from it.
        info.mImageToskey = "tos-key";
        callback.onSuccess(info, "[]");
        assertTrue(task.isUploadDone());
        assertEquals(1, dismissed[0]);
        // the page learns the stored key with the picker's size
        JSONObject sent = callback.buildInfo(info);
        assertEquals("tos-key", sent.getString("url"));
        assertEquals(640, sent.getInt("width"));
    }
}
