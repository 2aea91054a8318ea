/*
 * Before each test it installs a ClassroomConfig for user 1001 with device id "d" and initializes
 * the settings manager. The test then writes a real HTML file so that each quiz view has a file
 * URL to load. It drives the cocos view through its JavaScript bridge and through controller
 * events, and after each step it idles the main looper before reading the view's shadow state. The
 * lego view is only checked for its controller type and engine.
 */
package classroom.quiz.lego;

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
import app.cocos.preload.CocosPreloader;
import app.infra.web.bridge.core.WebBridgeManager;
import classroom.config.ClassroomConfig;
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.BaseQuizWebView;
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.CocosQuizWebView;
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.LegoQuizWebView;
import courseware.error.keynote.WebViewFactory;
import edu.drariza.page.GroupInteractiveEvent;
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
 * The quiz web views pick their quiz controller by the page's engine: a cocos quiz view (as the
 * cocos preloader makes it) runs CocosInteractive, which takes the page's swipe report through the
 * bridge and hands another user's cocos quiz event to the page; a lego quiz view (as the web view
 * factory makes it) runs the lego v1 controller.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizControllerTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            // The user id 1001 is what the controller compares operator_id against when it drops
            // the user's own cocos event further down.
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            // The device id "d" is the value that shows up as did=d in the quiz view's loaded URL.
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        // The built config is stored in the static ClassroomConfig.instance before the settings
        // manager is initialized.
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.INSTANCE.initialize();
    }

    @Test
    public void quizViewsRunTheControllerOfTheirEngine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File page = new File(activity.getCacheDir(), "quiz_index.html");
        // A real file in the cache directory gives Uri.fromFile a file URL that the web view can
        // load; beyond that, the page's content does not matter.
        Files.write(page.toPath(), "<html><body>quiz</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = Uri.fromFile(page).toString();

        CocosQuizWebView cocosQuiz = CocosPreloader.createQuizWebView(activity, url);
        // Idling lets any load posted to the main looper run before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(cocosQuiz).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url + "?did=d&view_type=quiz"));
        BaseQuizPresenter controller = cocosQuiz.getLegoWebController$hfragment_release();
        assertTrue(String.valueOf(controller), controller instanceof CocosInteractive);

        // The quiz page reports it has turned to question 1.
        WebBridgeManager.LegoEventRegistry.PageCalls pageCalls = (WebBridgeManager.LegoEventRegistry.PageCalls)
                shadowOf(cocosQuiz).getJavascriptInterface(WebBridgeManager.LegoEventRegistry.JS_OBJECT);
        pageCalls.call("lego.pageSwipe", "{\"page_index\":1,\"status\":\"success\"}", "q1");
        shadowOf(Looper.getMainLooper()).idle();
        // Both the controller's page index and the view's real current dynamic page index must
        // read 1 after the swipe payload reports page_index 1.
        assertEquals(1, ((CocosInteractive) controller).getPageIndex());
        assertEquals(1, cocosQuiz.getRealCurrentDynamicPageIndex());

        // Another user's cocos quiz event reaches the page; this user's own is not sent back.
        GroupInteractiveEvent own = new GroupInteractiveEvent.Builder()
                .interactive_event("{\"mine\":1}").operator_id("1001")
                .sync_data_type(SyncDataType.SyncDataTypeCocos).build();
        // The operator id 1001 equals the configured user id, so this event must not be forwarded
        // to the page.
        controller.onEvent(EventType.EVENT, own);
        GroupInteractiveEvent other = new GroupInteractiveEvent.Builder()
                .interactive_event("{\"answer\":\"B\"}").operator_id("2002")
                .sync_data_type(SyncDataType.SyncDataTypeCocos).build();
        controller.onEvent(EventType.EVENT, other);
        // Idling runs the posted evaluation; the last evaluated script must be a lego.onSync call
        // of type event that carries the other user's answer and none of the own payload.
        shadowOf(Looper.getMainLooper()).idle();
        String event = shadowOf(cocosQuiz).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"lego.onSync\"") && event.contains("\"type\":\"event\"")
                && event.contains("answer") && !event.contains("mine"));

        // This view comes from WebViewFactory instead of the cocos preloader, and its controller
        // is expected to be the lego one.
        LegoQuizWebView legoQuiz = WebViewFactory.Companion.getLegoQuizWebView(activity, url, null);
        BaseQuizPresenter legoController = legoQuiz.getLegoWebController$hfragment_release();
        assertTrue(String.valueOf(legoController), legoController instanceof LegoQuizController);
        assertEquals(EngineType.LEGO_V1, legoController.getEngineType());
    }
}
