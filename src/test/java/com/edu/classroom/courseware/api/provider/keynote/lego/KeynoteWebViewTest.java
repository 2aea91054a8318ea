/*
 * Sets up a ClassroomConfig and the settings manager before each test. It then feeds
 * LegoParamsManager an InteractiveInfo pairing one data url with one local template url and asks
 * LegoWebViewManager for the view of that data url. The two tests differ only in
 * InteractiveVersion. The lego version talks through lego.* calls and lego.onPageChange; the
 * default version uses view.pageLoad, app.interactive with a nested JSON string, and
 * app.onInteractive. tearDown destroys the view and clears both singleton managers, so each test
 * starts with a fresh view and fresh params.
 */
package com.edu.classroom.courseware.api.provider.keynote.lego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.Collections;
import java.util.List;

import app.classroom.settings.ClassroomSettingsManager;
import app.courseware.lego.web.LegoParamsManager;
import app.courseware.lego.web.LegoWebViewManager;
import app.infra.web.bridge.core.WebBridgeManager;
import classroom.config.ClassroomConfig;
import com.edu.classroom.courseware.api.provider.entity.KeynotePage;
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView;
import edu.drariza.page.InteractiveInfo;
import edu.drariza.page.InteractiveVersion;

import kotlin.Unit;
import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lego courseware web view, as the lego web view manager makes it for a page's interactive
 * data, loads the lego page (a local template) with its data url and gets the new-version
 * controller; the page's bridge calls (page loaded, page swiped) reach that controller, which tells
 * the courseware page view that the page is shown, and the controller's page change reaches the
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class KeynoteWebViewTest {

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

    /**
     * Kept in a field so that tearDown can destroy whichever view the test got, even when an
     * assertion fails partway through.
     */
    private KeynoteWebView view;

    @After
    public void tearDown() {
        if (view != null) {
            view.destroy();
        }
        // Both managers are singletons, so their cached views and params are cleared here before
        // the next test.
        LegoWebViewManager.INSTANCE.release();
        LegoParamsManager.INSTANCE.reset();
    }

    @Test
    public void pageBridgeCallsReachTheControllerAndThePageView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File template = new File(activity.getCacheDir(), "lego.html");
        Files.write(template.toPath(), "<html><body>lego</body></html>".getBytes(StandardCharsets.UTF_8));
        String templateUrl = Uri.fromFile(template).toString();
        String dataUrl = "https://courseware.example/lego/page_data.json";
        // One data url, one template url and the lego version; the manager reads these when it
        // builds the view below.
        LegoParamsManager.INSTANCE.updateFromInfo(new InteractiveInfo(Collections.singletonList(dataUrl),
                Collections.singletonList(templateUrl), InteractiveVersion.InteractiveVersionLego, ByteString.EMPTY));

        // The view comes from the manager rather than a constructor, so its load url and
        // controller follow from the params set above.
        view = LegoWebViewManager.INSTANCE.getKeynoteView(activity, dataUrl);
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The loaded url is the template url followed by page_index=0 and the URL-encoded data
        // url; startsWith allows further parameters after them.
        assertTrue(loaded, loaded.startsWith(templateUrl + "?page_index=0&data_url=" + Uri.encode(dataUrl)));
        assertEquals(dataUrl, view.getDataUrl());
        // The client callbacks are invoked by hand, because the shadow does not run a page load
        // itself.
        shadowOf(view).getWebViewClient().onPageStarted(view, loaded, null);
        shadowOf(view).getWebViewClient().onPageFinished(view, loaded);

        List<String> shown = new ArrayList<>();
        view.setKeynoteViewListener(new KeynoteView.KeynoteEventListener() {
            @Override public void onPageError(String pageId, int errorCode, Throwable error) { shown.add("error " + pageId + " " + errorCode); }
            @Override public void onPageLoaded(String pageId, long sdk, long render) { shown.add(pageId + " " + sdk); }
        });
        KeynotePage page = new KeynotePage("page-7", "cw-1");
        page.interactiveIndex = 2;
        // A page with interactiveIndex 2 is announced to the page as a lego.onPageChange with
        // index 2. The listener also gets a first report for page-7 at once, with -1 as its sdk
        // value.
        view.showKeynotePage(page, "test", false);
        shadowOf(Looper.getMainLooper()).idle();
        String change = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(change, change.contains("\"lego.onPageChange\"") && change.contains("\"index\":2"));
        assertEquals("page-7 -1", shown.get(0));

        WebBridgeManager.LegoEventRegistry.PageCalls page2native = (WebBridgeManager.LegoEventRegistry.PageCalls)
                shadowOf(view).getJavascriptInterface(WebBridgeManager.LegoEventRegistry.JS_OBJECT);
        assertNotNull(page2native);
        // Page load, then a swipe to page_index 2, which matches the shown page; each call has its
        // own callback id.
        page2native.call("classroom.pageLoad", "{}", "load");
        page2native.call("lego.pageSwipe", "{\"page_index\":2,\"status\":\"success\"}", "swipe");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.isContentReady());
        // The last entry is read because the first entry is the -1 report made when the page was
        // shown; after the bridge calls the sdk value is 0.
        assertEquals("page-7 0", shown.get(shown.size() - 1));
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        // The reply to the swipe carries its callback id "swipe" and code 1.
        assertTrue(answer, answer.contains("\"swipe\"") && answer.contains("\"code\":1"));
    }

    @Test
    public void oldVersionPageReachesTheCourseBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File template = new File(activity.getCacheDir(), "preview.html");
        Files.write(template.toPath(), "<html><body>lego v1</body></html>".getBytes(StandardCharsets.UTF_8));
        String dataUrl = "https://courseware.example/lego/page_v1.json";
        // The default version selects the old bridge protocol that the rest of this test uses.
        LegoParamsManager.INSTANCE.updateFromInfo(new InteractiveInfo(Collections.singletonList(dataUrl),
                Collections.singletonList(Uri.fromFile(template).toString()), InteractiveVersion.InteractiveVersionDefault, ByteString.EMPTY));

        view = LegoWebViewManager.INSTANCE.getKeynoteView(activity, dataUrl);
        List<String> shown = new ArrayList<>();
        view.setKeynoteViewListener(new KeynoteView.KeynoteEventListener() {
            @Override public void onPageError(String pageId, int errorCode, Throwable error) { shown.add("error " + pageId + " " + errorCode); }
            @Override public void onPageLoaded(String pageId, long sdk, long render) { shown.add(pageId + " " + sdk); }
        });
        KeynotePage page = new KeynotePage("page-3", "cw-1");
        page.interactiveIndex = 1;
        view.showKeynotePage(page, "test", false);
        shadowOf(Looper.getMainLooper()).idle();
        String change = shadowOf(view).getLastEvaluatedJavascript();
        // The old version announces the page with app.onInteractive and a page_index field instead
        // of lego.onPageChange.
        assertTrue(change, change.contains("\"app.onInteractive\"") && change.contains("\"page_index\""));

        WebBridgeManager.LegoEventRegistry.PageCalls page2native = (WebBridgeManager.LegoEventRegistry.PageCalls)
                shadowOf(view).getJavascriptInterface(WebBridgeManager.LegoEventRegistry.JS_OBJECT);
        page2native.call("view.pageLoad", "{}", "load");
        // The swipe arrives wrapped: "type" names the event, and "data" is a JSON string, escaped
        // twice in Java source, holding page_index 1 and the status.
        page2native.call("app.interactive",
                "{\"type\":\"page_swipe\",\"data\":\"{\\\"page_index\\\":1,\\\"status\\\":\\\"success\\\"}\"}", "swipe");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.isContentReady());
        // The end state matches the lego version: content is ready and the last report is "page-3
        // 0".
        assertEquals("page-3 0", shown.get(shown.size() - 1));
    }
}
