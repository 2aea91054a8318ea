/*
 * Drives a ClassroomWebView through Robolectric's WebView shadow. The shadow is told to fire the
 * page-load callbacks, a local file page is loaded, and the listener's finish callback is checked.
 * A LegoBridgeModule with a recording controller is then registered for the view. The JavaScript
 * interface found on the shadow is called the way page script would call it, and the script the
 * view evaluates is inspected for the callback reply and for an event sent from native code. setUp
 * installs a ClassroomConfig and initializes the settings manager before each test.
 */
package com.edu.classroom.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.classroom.settings.ClassroomSettingsManager;
import app.courseware.lego.web.LegoEventSender;
import app.infra.web.bridge.core.WebBridgeManager;
import app.lego.classroom.bridge.LegoBridgeModule;
import app.lego.classroom.bridge.WebViewBridge;
import classroom.config.ClassroomConfig;
import courseware.error.result.LegoAnswerResult;
import courseware.error.result.LegoOptionAnswerResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom web view loads a local page, the page's bridge call reaches the lego bridge module
 * registered for the view and its controller, the answer goes back to the page, and an event that
 * LegoEventSender sends reaches the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomWebViewTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.INSTANCE.initialize();
    }

    @Test
    public void pageCallReachesTheBridgeModuleAndEventsReachThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassroomWebView view = new ClassroomWebView(activity);
        File page = new File(activity.getCacheDir(), "lego.html");
        // The page is written into the activity's cache directory so that loadUrl gets a real file
        // URL; its body is never checked.
        Files.write(page.toPath(), "<html><body>lego</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();
        List<String> finished = new ArrayList<>();
        // Finish and error go into the same list. An error would therefore appear at index 0 as a
        // string starting with "error " and fail the url check.
        view.setPageLoadListener(new ClassroomWebView.PageLoadListener() {
            @Override public void onPageStarted2(String u) { }
            @Override public void onPageFinished2(String u) { finished.add(u); }
            @Override public void onProgressChanged2(int progress) { }
            @Override public void onPageError(String u) { finished.add("error " + u); }
        });

        // The shadow does not run a page load by itself. This makes it call the client's started
        // and finished callbacks on loadUrl, which is the path that reaches onPageFinished2.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        view.loadUrl(url);
        // Idling the main looper runs work posted during the load before the asserts read its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(url, finished.get(0));

        RecordingBridge controller = new RecordingBridge();
        LegoBridgeModule module = new LegoBridgeModule(controller, "keynote");
        // After registration the shadow holds an interface under JS_OBJECT, which is cast to
        // PageCalls and called the way page script would call it.
        WebBridgeManager.LegoEventRegistry.registerModule(module, view);
        WebBridgeManager.LegoEventRegistry.PageCalls page2native = (WebBridgeManager.LegoEventRegistry.PageCalls)
                shadowOf(view).getJavascriptInterface(WebBridgeManager.LegoEventRegistry.JS_OBJECT);
        // The arguments are the method name, its JSON params and a callback id; the page reports
        // page 3 with status "success".
        page2native.call("lego.pageSwipe", "{\"page_index\":3,\"status\":\"success\"}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();

        // The swipe reaches the controller through reportError as code 3 and message "success",
        // which RecordingBridge joins into "3 success".
        assertEquals("3 success", controller.reported);
        assertTrue(module.isReady());
        // The reply to the page is the last script evaluated on the view, and it carries callback
        // id cb1 and code 1.
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\"") && answer.contains("\"code\":1"));

        // No looper idle follows, so sendEvent evaluates its script on the view before it returns
        // here.
        LegoEventSender.sendEvent("lego.onPageChange", new JSONObject().put("page_index", 4), view);
        String event = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"lego.onPageChange\"") && event.contains("\"page_index\":4"));
    }

    /** The controller side of the bridge: records what the page reported. */
    private static final class RecordingBridge implements WebViewBridge {
        /**
         * Set only by reportError; it stays null if the bridge call never reaches the controller.
         */
        String reported;

        @Override public void callJs(String method, String data, String callbackId) { }
        @Override public void callJsWithCallback(String method, String data, Function1<? super Boolean, Unit> callback) { }
        @Override public void callJsWithExtra(String method, String data, String callbackId, String extra) { }
        @Override public void callJsWithResult(String submitType, LegoAnswerResult answer, Function1<? super Boolean, Unit> callback) { }
        @Override public void close() { }
        @Override public void notifyJs(String method, String data, String callbackId) { }
        @Override public void release() { }
        @Override public void reportError(int code, String message) { reported = code + " " + message; }
        @Override public void reportStatus(int status) { }
        @Override public void requestValue(int type, Function1<? super String, Unit> callback) { }
        @Override public void sendEvent(String event, String data) { }
        @Override public void sendJsonEvent(String event, JSONObject data) { }
        @Override public void setFlag(int flag) { }
        @Override public void submitResult(LegoOptionAnswerResult result, Function1<? super Boolean, Unit> callback) { }
    }
}
