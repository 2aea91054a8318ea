/*
 * Checks where PushClickHandler sends a tapped push. With a link, SchemeActivity starts carrying
 * the link, a from-push flag and the push rule id; without one, the home link is used instead.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.push.PushBody;
import com.fenrozo.common.utility.context.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {

    @Test
    public void tappedPushOpensItsLinkThroughSchemeActivity() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        PushBody body = new PushBody();
        // body.p holds the link and body.c the rule id, as the asserted extras show.
        body.p = "hsnapsolve://detail/42";
        body.c = 7L;

        new PushClickHandler(app).onPushClick(app, 0, body);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrozo.business.deeplink.SchemeActivity", started.getComponent().getClassName());
        assertEquals("hsnapsolve://detail/42", started.getStringExtra("key_schema"));
        assertTrue(started.getBooleanExtra("key_from_push", false));
        assertEquals(7L, started.getLongExtra("key_push_rule_id", 0L));
    }

    @Test
    public void pushWithoutLinkOpensHome() {
        BaseApplication app = BaseApplication.Companion.getInstance();

        // An empty PushBody has no link, so the handler falls back to the home scheme link.
        new PushClickHandler(app).onPushClick(app, 0, new PushBody());

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("hsnapsolve://home/home_main", started.getStringExtra("key_schema"));
    }
}
