/*
 * Opens the debug panel through its route with the channel forced either way, then checks which
 * pages the panel holds and how rows of the debug page write to the debug key-value store.
 * openPanel forces ChannelUtil's flags, checks that the route targets DebugPanelActivity and
 * builds the panel from the started intent. switchPage measures and lays out the first page's list
 * so that its rows are bound, and rowWithText finds one of those rows by its label. The @After
 * hook clears the static flags so that no later test inherits them.
 */
package com.fenrozo.business.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.utility.kv.KeyValueStoreFactory;
import com.fenrozo.common.utility.kv.SpWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common2.ChannelUtil;
import app.router.Router;
import lib.app.business.debug.DebugCommonPageFragment;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelActivityTest {

    @After
    public void forgetChannel() {
        ChannelUtil.sDebugChecked = false;
        ChannelUtil.sDebugEnabled = false;
    }

    /** Opens the panel the way the about and home pages do: the //debug/debug route. */
    private DebugPanelActivity openPanel(boolean debugChannel) {
        // Enabled true gives the debug channel with two pages; false gives another channel, which
        // shows only the common page.
        ChannelUtil.sDebugChecked = true;
        ChannelUtil.sDebugEnabled = debugChannel;
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//debug/debug").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        // buildActivity would build the panel from any intent, so a route mapped elsewhere has to
        // be caught by this check.
        assertEquals(DebugPanelActivity.class.getName(), started.getComponent().getClassName());
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A switch row is its own label. An input row is a group whose label is its
            // debug_input_label child, and a row with neither gives null and is skipped.
            TextView label = row instanceof TextView ? (TextView) row : row.findViewById(R.id.debug_input_label);
            if (label != null && text.contentEquals(label.getText())) return row;
        }
        // Fails with the label in the message when no bound child matches.
        throw new AssertionError("no row " + text);
    }

    private static RecyclerView switchPage(DebugPanelActivity panel) {
        RecyclerView list = panel.getFragments().get(0).requireView().findViewById(R.id.debug_list);
        // A 1080 by 20000 pixel box, so that rows deep in the page are bound as well.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void otherChannelsSeeOnlyTheCommonPage() {
        DebugPanelActivity panel = openPanel(false);
        assertEquals(1, panel.getFragments().size());
        assertTrue(panel.getFragments().get(0) instanceof DebugCommonPageFragment);
    }

    @Test
    public void aSwitchOnTheDebugPageWritesItsFlagIntoTheDebugStore() {
        DebugPanelActivity panel = openPanel(true);
        assertEquals(2, panel.getFragments().size());
        assertTrue(panel.getFragments().get(0) instanceof DebugPageFragment);

        SwitchCompat h5 = (SwitchCompat) rowWithText(switchPage(panel), "打开H5调试面板");
        // The switch starts unchecked, so the click below turns the flag on and the store must
        // then hold true.
        assertFalse(h5.isChecked());
        h5.performClick();

        // The store DebugServiceImpl reads h5DebugEnable from.
        SpWrapper debugKv = KeyValueStoreFactory.create(RuntimeEnvironment.getApplication(), "debug_kv");
        assertTrue(debugKv.get("open_h5_debug", false));
    }

    @Test
    public void teaUrlIsKeptOnlyWhenItIsAnHttpUrl() {
        DebugPanelActivity panel = openPanel(true);
        ViewGroup row = (ViewGroup) rowWithText(switchPage(panel), "Tea url");
        EditText input = row.findViewById(R.id.debug_input);
        SpWrapper debugKv = KeyValueStoreFactory.create(RuntimeEnvironment.getApplication(), "debug_kv");

        // A URL with a non-http scheme is refused on confirm, so the key stays unset.
        input.setText("ftp://tea.example/log");
        row.findViewById(R.id.debug_input_confirm).performClick();
        // The (String) null cast picks the String overload of get and makes null the default for
        // an absent key.
        assertNull(debugKv.get("tea_url", (String) null));

        // The same field holding an https URL is accepted and stored exactly as typed.
        input.setText("https://tea.example/log");
        row.findViewById(R.id.debug_input_confirm).performClick();
        assertEquals("https://tea.example/log", debugKv.get("tea_url", (String) null));
    }
}
