/*
 * Drives a cocos web view end to end under Robolectric, with the page's JavaScript side played by
 * direct calls on the registered bridge object. setUp installs a ClassroomConfig whose device id
 * provider returns "d", which is where the did=d parameter in the loaded url comes from. One test
 * builds the view through CocosPreloader from a file url in the cache dir and idles the main
 * looper after each step so posted work runs before the checks. The other test checks how the
 * courseware url is joined when the resolver already adds a query.
 */
package app.cocos.preload;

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

import app.classroom.settings.ClassroomSettingsManager;
import app.infra.web.bridge.core.WebBridgeManager;
import classroom.config.ClassroomConfig;
import com.edu.classroom.courseware.api.provider.entity.KeynotePage;
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView;
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView;
import edu.drariza.page.FileType;
import edu.drariza.page.InteractiveStatusInfo;
import edu.drariza.page.SyncDataType;
import event.listener.EventType;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cocos courseware web view, made as the preloader makes it, loads a local page; the page's
 * swipe report reaches its controller (CocosWebController2) through the bridge and comes back as
 * the page shown, and a cocos status from the room reaches the page as a lego.onSync event.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosWebViewTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The config must be set before the settings manager is initialized, because initialize
        // comes after it here and the preloader reads the device id from this config.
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
    public void cocosPageReachesItsControllerAndStatusesReachThePage() throws Exception {
        // A set-up activity supplies both the context for the view and a cache dir that the file
        // url can point into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File page = new File(activity.getCacheDir(), "cocos_index.html");
        Files.write(page.toPath(), "<html><body>cocos</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();

        CocosWebView view = CocosPreloader.createWebView(activity, url);
        // The load is posted, so the looper is drained before the last loaded url is read.
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The file url has no query, so the parameters start with "?", giving url +
        // "?did=d&view_type=courseware..."; getDataUrl keeps the bare url without them.
        assertTrue(loaded, loaded.startsWith(url + "?did=d&view_type=courseware"));
        assertEquals(url, view.getDataUrl());

        // One-element array so the anonymous listener can write the result that the test reads
        // back.
        String[] shown = new String[1];
        view.setKeynoteViewListener(new KeynoteView.KeynoteEventListener() {
            @Override public void onPageError(String pageId, int errorCode, Throwable error) {
                shown[0] = "error " + pageId + " " + errorCode;
            }
            @Override public void onPageLoaded(String pageId, long sdk, long render) {
                shown[0] = pageId + " " + sdk;
            }
        });
        KeynotePage keynotePage = new KeynotePage("p1", "c1");
        keynotePage.setPageType(FileType.FileTypeCocos);
        keynotePage.cocosIndex = 2;
        // With cocosIndex 2, showing the page reports onPageLoaded at once with sdk -1, before the
        // page itself confirms anything, hence "p1 -1".
        view.showKeynotePage(keynotePage, "test", false);
        assertEquals("p1 -1", shown[0]);

        // The page reports it has turned to index 2.
        WebBridgeManager.LegoEventRegistry.PageCalls pageCalls = (WebBridgeManager.LegoEventRegistry.PageCalls)
                shadowOf(view).getJavascriptInterface(WebBridgeManager.LegoEventRegistry.JS_OBJECT);
        // Swipe report for index 2 with callback id "cb1": after the looper idles the view's real
        // index is 2, the listener hears sdk 0 ("p1 0"), and the reply evaluated in the page names
        // "cb1".
        pageCalls.call("lego.pageSwipe", "{\"page_index\":2,\"status\":\"success\"}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, view.getRealCurrentDynamicPageIndex());
        assertEquals("p1 0", shown[0]);
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb1\""));

        // A cocos status of the page arrives from the room.
        InteractiveStatusInfo status = new InteractiveStatusInfo.Builder()
                .page_id("p1")
                .seq_id(5L)
                .interactive_status("{\"step\":3}")
                .sync_data_type(SyncDataType.SyncDataTypeCocos)
                .build();
        // A STATUS event carrying a cocos-typed status for page p1 is turned into a lego.onSync
        // call of type status whose payload includes the interactive status text.
        view.onEvent(EventType.STATUS, status);
        shadowOf(Looper.getMainLooper()).idle();
        String event = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"lego.onSync\"") && event.contains("\"type\":\"status\"")
                && event.contains("step"));
    }

    @Test
    public void aResolvedUrlWithAQueryGetsTheParametersAfterAnAmpersand() {
        // The resolver returns a url that already has "?v=2", so the builder must add its
        // parameters after "&": the expected start is
        // "...index.html?v=2&did=d&view_type=courseware".
        CocosPreloader.INSTANCE.setUrlResolver(url -> url + "?v=2");
        try {
            String built = CocosPreloader.INSTANCE.buildCoursewareUrl("https://cdn.example/cocos/index.html", false);
            assertTrue(built, built.startsWith("https://cdn.example/cocos/index.html?v=2&did=d&view_type=courseware"));
        } finally {
            // The preloader is a singleton, so the resolver is reset in finally to keep it out of
            // other tests even when the assertion fails.
            CocosPreloader.INSTANCE.setUrlResolver(null);
        }
    }
}
