package app.classroom.status.question;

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

@RunWith(RobolectricTestRunner.class)
public class QuestionImageUploaderTest {

    @Test
    public void aQuestionPhotoUploadWithACachedTokenEndsInFailedWhenTheUploaderFails() throws Exception {
        // a token fetched a minute ago is reused, so no upload_auth request is made
        UploadPrefs.INSTANCE.setTosToken("tool_upload_tos_token", "cached-token");
        UploadPrefs.INSTANCE.setUploadTime("tool_upload_time", System.currentTimeMillis() - 60_000L);
        List<String> results = new ArrayList<>();

        QuestionImageUploader.INSTANCE.uploadFile("/sdcard/question.jpg", new UploadCallback2() {
            @Override public void onSuccess(@NotNull String tosKey) { results.add("success:" + tosKey); }
            @Override public void onFailed() { results.add("failed"); }
        });
        // the upload starts on the io scheduler; the uploader and the observer report on the main thread
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("failed"), results);
    }
}
