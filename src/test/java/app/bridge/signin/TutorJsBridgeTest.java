/*
 * Opens the bridge's web page through the router, then calls two bridge methods in order on the
 * shared TutorJsBridge instance and inspects the activity that the second call starts. The preview
 * intent carries the order id stored by the first call.
 */
package app.bridge.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenrozo.business.preview.ImagePreviewActivity;
import com.fenrozo.business.web.v2.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.router.Router;
import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

/** The tutor page's bridge calls, on the web page that joins the bridge (//common/browser_activity_v2). */
@RunWith(RobolectricTestRunner.class)
public class TutorJsBridgeTest {

    @Test
    public void previewImageOpensThePreviewForTheOrderThePageSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // open() must report that the route resolved; the intent it started is then taken from the
        // shadow application to build the real activity.
        assertTrue(Router.build(app, "//common/browser_activity_v2").withString("url", "https://page.example/tutor").open());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the tasks posted to the main looper during setup, so the page is fully started
        // before the bridge uses it.
        shadowOf(Looper.getMainLooper()).idle();
        List<BridgeResult> answers = new ArrayList<>();
        // Answers that the bridge sends to the page collect here; the test checks each call's
        // returned result instead.
        JsBridgeContext context = new JsBridgeContext(page, answers::add);

        // There is one shared instance, so the order id set below stays on it for the next call
        // and for any later test.
        TutorJsBridge bridge = TutorJsBridge.instance;
        // The order id is set first, and the preview below is expected to carry this same value.
        assertEquals(BridgeResult.CODE_SUCCESS, bridge.setCurrentOrderId$web_hdRelease(context, "42", null).getCode());
        assertEquals(BridgeResult.CODE_SUCCESS, bridge.previewImage$web_hdRelease(context, "tos/order/1.png").getCode());

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The extras tie the preview to order 42 and to the tutor receive-order tag.
        assertEquals("42", preview.getStringExtra("preview_order_id"));
        assertEquals("tutor_receive_order", preview.getStringExtra("preview_tag"));
    }
}
