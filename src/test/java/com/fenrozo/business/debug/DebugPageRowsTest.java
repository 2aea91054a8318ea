/*
 * Opens the debug panel by its route on a forced debug channel, finds one switch row on the first
 * page by its label and checks that a click stores that switch's flag in the debug key-value
 * store. The ChannelUtil flags are static, so they are set before the route is opened and cleared
 * after the test so that later tests do not inherit them.
 */
package com.fenrozo.business.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.utility.kv.KeyValueStoreFactory;
import com.fenrozo.common.utility.kv.SpWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;

import app.common2.ChannelUtil;
import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class DebugPageRowsTest {

    @After
    public void forgetChannel() {
        ChannelUtil.sDebugChecked = false;
        ChannelUtil.sDebugEnabled = false;
    }

    @Test
    public void theChinaTelecomSwitchWritesItsFlagIntoTheDebugStore() {
        // A checked flag with enabled true picks the debug channel, which makes the switch page
        // the panel's first fragment.
        ChannelUtil.sDebugChecked = true;
        ChannelUtil.sDebugEnabled = true;
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//debug/debug").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        // Runs work posted to the main thread so that the fragments and their views exist before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = panel.getFragments().get(0).requireView().findViewById(R.id.debug_list);
        // A RecyclerView binds children only after measure and layout. The 20000-pixel height
        // keeps rows far down the page inside the laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        SwitchCompat telecom = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // SwitchCompat is a TextView, and a switch row's own text is its label. If several
            // rows match, the last one wins.
            if (row instanceof TextView && "中国电信".contentEquals(((TextView) row).getText())) {
                telecom = (SwitchCompat) row;
            }
        }
        assertFalse(telecom.isChecked());
        // The click toggles the switch and fires its change listener.
        telecom.performClick();

        // The store DebugServiceImpl reads isChinaTelecom from.
        SpWrapper debugKv = KeyValueStoreFactory.create(app, "debug_kv");
        assertTrue(debugKv.get("enable_china_telecom", false));
    }
}
