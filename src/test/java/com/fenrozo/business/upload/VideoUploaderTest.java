/*
 * Runs VideoUploader.INSTANCE.upload and collects what the task's observe() stream emits after
 * idling the main looper. UploadManager's singleton gets an auth key before each upload. A path
 * with no file yields one Fail result with reason FileNotExist. A real temp file whose task is
 * cancelled before subscribing completes with no items at all.
 */
package com.fenrozo.business.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrozo.commonbusiness.service.upload.FailReason;
import com.fenrozo.commonbusiness.service.upload.Status;
import com.fenrozo.commonbusiness.service.upload.UploadResult;
import com.fenrozo.commonbusiness.service.upload.UploadTask;
import com.fenrozo.commonbusiness.service.upload.VideoUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoUploaderTest {

    @Test
    public void aVideoThatIsNotThereFailsWithoutStartingTheUploader() {
        // The singleton keeps the key between tests, so each test sets it itself.
        UploadManager.INSTANCE.setAuthKey("auth-from-an-earlier-upload");
        List<Object> results = new ArrayList<>();

        // The path does not exist on disk, which leads to the FileNotExist failure.
        VideoUploader.INSTANCE.upload(1L, new VideoUploadRequest("homework_video", new File("/no/such/video.mp4")))
                .observe().subscribe(results::add);
        // Results are delivered through the main looper, so it is idled before counting.
        ShadowLooper.idleMainLooper();

        // Exactly one item, and it must be an UploadResult.
        assertEquals(1, results.size());
        UploadResult result = (UploadResult) results.get(0);
        assertEquals(Status.Fail, result.getStatus());
        assertEquals(FailReason.FileNotExist, result.getFailReason());
    }

    @Test
    public void anUploadCancelledBeforeItStartsEndsWithoutAResult() throws Exception {
        UploadManager.INSTANCE.setAuthKey("auth-from-an-earlier-upload");
        // createTempFile makes a real, empty file, so the file-missing branch cannot apply here.
        File video = File.createTempFile("homework_video", ".mp4");
        video.deleteOnExit();
        List<Object> results = new ArrayList<>();
        boolean[] completed = {false};

        UploadTask<Object> task = VideoUploader.INSTANCE.upload(2L, new VideoUploadRequest("homework_video", video));
        // Cancelled before anyone subscribes.
        task.cancel();
        // Errors are ignored; the completion callback records that the stream finished.
        task.observe().subscribe(results::add, error -> { }, () -> completed[0] = true);
        ShadowLooper.idleMainLooper();

        // Completion with zero items means cancelling ends the stream without emitting a result.
        assertTrue(completed[0]);
        assertEquals(0, results.size());
    }
}
