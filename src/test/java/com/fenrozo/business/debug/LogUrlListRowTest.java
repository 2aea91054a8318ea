/*
 * Starts the event log agent with two send URLs, opens the debug panel on a non-debug channel and
 * checks that clicking the common page's only row shows those URLs in a toast. The agent is
 * initialised before the panel is built because the row reports the URLs the agent was started
 * with. The ChannelUtil flags are forced only for the route and are cleared after the test.
 */
package com.fenrozo.business.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.applog.UrlConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common2.ChannelUtil;
import app.router.Router;

/** The common debug page (every channel) lists the AppLog URL row, which shows where events go. */
@RunWith(RobolectricTestRunner.class)
public class LogUrlListRowTest {

    @After
    public void forgetChannel() {
        ChannelUtil.sDebugChecked = false;
        ChannelUtil.sDebugEnabled = false;
    }

    @Test
    public void theLogUrlRowShowsTheSendUrlsAppLogWasStartedWith() {
        Application app = RuntimeEnvironment.getApplication();
        // Two distinct send URLs let the test check both their order and their separators.
        String[] sends = {"https://log.example/service/2/app_log/", "https://applog.example/service/2/app_log/"};
        TeaAgent.init(TeaConfigBuilder.create(app, true,
                new UrlConfig(sends, new String[0], new String[0], "", "", new String[0], "", ""), null).build());

        ChannelUtil.sDebugChecked = true;
        // Enabled false picks a non-debug channel, so fragment 0 is the common page.
        ChannelUtil.sDebugEnabled = false;
        assertTrue(Router.build(app, "//debug/debug").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = panel.getFragments().get(0).requireView().findViewById(R.id.debug_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The common page has exactly one row here, so index 0 is the log URL row.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Log url list", ((TextView) row.findViewById(R.id.debug_click_text)).getText().toString());

        row.performClick();
        // Runs main-thread work queued by the click before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        // Each URL is followed by one space, the last one included: the first URL, a space, the
        // second URL, a space.
        assertEquals(sends[0] + " " + sends[1] + " ", text.getText().toString());
    }
}
