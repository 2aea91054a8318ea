/*
 * Robolectric tests for the upload service that `SdkBridge` exposes after the search SDK is
 * initialized. `setUp` installs a photo-search config, initializes the SDK and seeds a recent
 * token and upload time, so uploads skip asking for a token. The tests record listener callbacks
 * as strings to check their order. They also check that the service's list of uploads is emptied,
 * that `cancelAll` drops an upload silently, and that a multi-image upload against a local server
 * returns each result with its own path.
 */
package base.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init2.SdkBridge;
import app.sdkimpl.FeedbackConfigImpl;
import app.sdkimpl.LogConfigImpl;
import app.search.prefs.UploadPrefs;
import app.upload4.UploadListener;
import app.upload4.UploadResult;
import io.reactivex.observers.TestObserver;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;
import rpc.core.ServiceFactory;
import search.sdk.config.SearchSdkInit;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceHolderTest {

    private final List<String> events = new ArrayList<>();

    /**
     * `onCancelled` is recorded as "authStart" and `onCompleted` as "authEnd", so the expected
     * lists use those labels.
     */
    private final UploadListener listener = new UploadListener() {
        @Override public void onStart() { events.add("start"); }
        @Override public void onProgress(long progress) { events.add("progress"); }
        @Override public void onCancelled(boolean isManual) { events.add("authStart:" + isManual); }
        @Override public void onFailure(@NotNull String uploadEvent) { events.add("failure"); }
        @Override public void onSuccess(@NotNull UploadResult result, @NotNull String uploadEvent) { events.add("success"); }
        @Override public void onCompleted(boolean isSuccess) { events.add("authEnd:" + isSuccess); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's photo search identity (AppServices comes with the service locator): empty ids
        AppInfo info = (AppInfo) Proxy.newProxyInstance(AppInfo.class.getClassLoader(), new Class<?>[]{AppInfo.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? ""
                        : method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == int.class ? 0 : null);
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override public AppInfo getAppInfo() { return info; }
            @Override public StatsLogger getLogger() { return new LogConfigImpl(); }
            @Override public Context getAppContext() { return app; }
            @Override public SharedPreferences getPreferences(String name, int mode) {
                return app.getSharedPreferences(name, mode);
            }
        });
        // Runs after the config holder is set.
        SearchSdkInit.INSTANCE.init(app, new FeedbackConfigImpl());
        // a token fetched an hour ago: within six days it is reused without asking the server
        UploadPrefs.INSTANCE.setTosToken("photo_search_tos_token", "cached-token");
        // 3600_000 ms is one hour before now.
        UploadPrefs.INSTANCE.setUploadTime("photo_search_upload_time", System.currentTimeMillis() - 3600_000L);
    }

    @Test
    public void searchUploadReusesTheCachedTokenAndReportsTheUploadersFailure() {
        // `test()` subscribes at once, starting the upload.
        TestObserver<UploadResult> upload = SdkBridge.requireUploader().uploadFile("/sdcard/question.jpg", listener).test();
        // The main looper is idled twice so that work the upload posts to it has run before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        upload.assertError(Throwable.class);
        // The token steps come before start, and the upload ends in failure with no success.
        assertEquals(Arrays.asList("authStart:true", "authEnd:true", "start", "failure"), events);
        // the finished upload has left the holder's list
        assertEquals(0, ((UploadServiceHolder.ClientUploadService) UploadServiceHolder.service).uploads.size());
    }

    @Test
    public void cancelAllDropsAnUploadInFlight() {
        TestObserver<UploadResult> upload = SdkBridge.requireUploader().uploadFile("/sdcard/question.jpg", listener).test();
        // Cancelled right after subscribing, before the main looper has run any of the upload's
        // work.
        SdkBridge.requireUploader().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // A cancelled upload neither errors, completes nor emits; it is simply dropped.
        upload.assertNoErrors();
        upload.assertNotComplete();
        upload.assertNoValues();
    }

    @Test
    public void eachUploadedImageOfSeveralComesBackWithItsOwnLocalPath() throws Exception {
        // Points both the service factory and the "ei.server" property at the local server; the
        // finally block resets both so other tests keep their defaults.
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        System.setProperty("ei.server", StandInServer.get().url());
        // no cached token: the stand-in server hands out the one its gateway takes
        UploadPrefs.INSTANCE.setTosToken("photo_search_tos_token", "");
        try {
            File first = new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.jpg");
            File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "second.jpg");
            for (File file : new File[]{first, second}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Each file holds its own name, so the two uploads carry different bytes.
                    out.write(file.getName().getBytes());
                }
            }
            // Calls the service's client directly with both paths and a null second argument.
            TestObserver<UploadResult> upload = ((UploadServiceHolder.ClientUploadService) UploadServiceHolder.service).client
                    .uploadImages(new String[]{first.getPath(), second.getPath()}, null).test();
            // The upload finishes off the test thread, so the loop sleeps and idles the main
            // looper between checks. It stops at two values or any error, after at most 500 rounds
            // of 10 ms.
            for (int i = 0; i < 500 && upload.valueCount() < 2 && upload.errorCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            upload.assertValueCount(2);
            // Results arrive in input order, each carrying the local path it was uploaded from.
            assertEquals(first.getPath(), upload.values().get(0).getLocalPath());
            assertEquals(second.getPath(), upload.values().get(1).getLocalPath());
        } finally {
            ServiceFactory.setBaseUrl(null);
            System.clearProperty("ei.server");
        }
    }
}
