package com.fenrozo.business.msgcenter.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void theListRouteLoadsTheInboxAndReportsANetworkErrorWithoutAServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//msg_center/list").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), started.getComponent().getClassName());
        MsgListActivity page = Robolectric.buildActivity(MsgListActivity.class, started).setup().get();
        String expected = app.getString(R.string.msgcenter_network_error);
        String shown = null;
        for (int i = 0; i < 100 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Toast toast = ShadowToast.getLatestToast();
            shown = toast == null ? null : textIn(toast.getView());
        }
        assertEquals(expected, shown);
        assertTrue(page.adapter.getItems().isEmpty());
    }
}
