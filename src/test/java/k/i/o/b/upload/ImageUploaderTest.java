/*
 * Drives ImageUploader with an UploadConfig whose auth request answers at once and is counted. It
 * checks three cases: an empty path array fails before any auth request; an upload of a file the
 * test never creates fails both the stream and the callback; and a failure that arrives after
 * disposal doesn't reach the RxJavaPlugins error handler. Failures come back on the main thread,
 * so the tests idle the Robolectric main looper before asserting.
 */
package k.i.o.b.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.ttuploader.TTImageInfo;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {

    /** Answers each auth request at once and counts them. */
    static final class Config implements UploadConfig {
        /**
         * Counts auth requests, so a test can prove validation runs before any auth request.
         */
        int fetches;

        @Override
        public Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> fetchUploadAuth() {
            fetches++;
            PB_STUDY_ROOM$TuitionUploadAuthResp resp = new PB_STUDY_ROOM$TuitionUploadAuthResp();
            resp.baseResp = new PB_Base$BaseResp();
            resp.auth = "auth";
            resp.ak = "ak";
            // Observable.just emits the response as soon as it is subscribed, so auth never waits.
            return Observable.just(resp);
        }

        @Override
        public boolean isBoeEnabled2() {
            return false;
        }
    }

    @Test
    public void noImageFailsBeforeAnyAuthRequest() {
        Config config = new Config();
        // An empty path array has to fail with "invalid image path" on its own.
        TestObserver<ImageUploadResult> observer = new ImageUploader(config).uploadImages(new String[0], null, "homework").test();
        observer.assertError(e -> "invalid image path".equals(e.getMessage()));
        assertEquals(0, config.fetches);
    }

    @Test
    public void failedUploadEndsTheStreamAndTellsTheCallback() {
        boolean[] failed = {false};
        UploadCallback2<TTImageInfo> callback = new UploadCallback2<TTImageInfo>() {
            @Override public void onFail() { failed[0] = true; }
            @Override public void onStart() { }
            @Override public void onProgress(long progress) { }
            @Override public void onResult(TTImageInfo result) { }
        };
        // This overload takes a callback, and the failure has to reach both the callback and the
        // stream.
        TestObserver<ImageUploadResult> observer = new ImageUploader(new Config()).uploadImage("/sdcard/page.jpg", callback, "homework").test();
        // the uploader reports its failure on the main thread, and the callback is posted there too
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertError(Throwable.class);
        // No ImageUploadResult comes before the error.
        observer.assertNoValues();
        assertTrue(failed[0]);
    }

    @Test
    public void aFailureAfterTheSubscriberLeftIsNotAnUndeliverableError() {
        List<Throwable> undeliverable = new ArrayList<>();
        // Collects undeliverable errors instead of letting the global handler throw them.
        RxJavaPlugins.setErrorHandler(undeliverable::add);
        try {
            // The subscriber is disposed at once, before the main looper has run the failure.
            new ImageUploader(new Config()).uploadImage("/sdcard/page.jpg", "homework").test().dispose();
            // the uploader reports its failure on the main thread, after the subscriber has gone
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(undeliverable.isEmpty());
        } finally {
            // Resetting in finally restores the global error handler, so tests that run later
            // don't inherit it.
            RxJavaPlugins.reset();
        }
    }
}
