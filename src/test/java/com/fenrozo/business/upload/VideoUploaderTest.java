package com.fenrozo.business.upload;

import static org.junit.Assert.assertEquals;

import com.fenrozo.commonbusiness.service.upload.FailReason;
import com.fenrozo.commonbusiness.service.upload.Status;
import com.fenrozo.commonbusiness.service.upload.UploadResult;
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
        UploadManager.INSTANCE.setAuthKey("auth-from-an-earlier-upload");
        List<Object> results = new ArrayList<>();

        VideoUploader.INSTANCE.upload(1L, new VideoUploadRequest("homework_video", new File("/no/such/video.mp4")))
                .observe().subscribe(results::add);
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        UploadResult result = (UploadResult) results.get(0);
        assertEquals(Status.Fail, result.getStatus());
        assertEquals(FailReason.FileNotExist, result.getFailReason());
    }
}
