/*
 * Opens the message list through the //msg_center/list route and waits on real asynchronous loads.
 * Each wait loop sleeps 50 ms and idles the main looper, up to 100 times, roughly five seconds,
 * until its condition holds. With no base URL the load fails and a network-error toast shows. With
 * ServiceFactory pointed at StandInServer the list fills, a row can be clicked, and a reload shows
 * its read status. tearDown puts the base URL back to null so the next test starts without a
 * server address.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.msgcenter.detail.MsgDetailActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.router.Router;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    @After
    public void tearDown() {
        // Runs after every test, including a failed one, so a base URL set by one test never
        // carries into the next.
        ServiceFactory.setBaseUrl(null);
    }

    /**
     * Depth-first search that returns the text of the first TextView found. It returns null when
     * the tree holds none, which is how a toast's view wrapping its text in a layout is read.
     */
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
        assertEquals("消息中心", ((CommonToolBar) page.findViewById(R.id.tool_bar)).getTitle().getText().toString());
        String expected = app.getString(R.string.msgcenter_network_error);
        String shown = null;
        // Stops as soon as the expected text shows. After 100 tries the assertion below fails with
        // whatever was last seen.
        for (int i = 0; i < 100 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getLatestToast is null until some toast has been shown, so shown stays null until
            // then.
            Toast toast = ShadowToast.getLatestToast();
            shown = toast == null ? null : textIn(toast.getView());
        }
        assertEquals(expected, shown);
        // A failed load leaves the adapter with no items.
        assertTrue(page.adapter.getItems().isEmpty());
    }

    /** The stand-in server's messages are listed newest first; the one opened shows its page and stays read. */
    @Test
    public void theStandInServersMessagesAreListedAndOneOpenedStaysRead() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//msg_center/list").open());
        MsgListActivity page = Robolectric.buildActivity(MsgListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Polls until the first page of items arrives.
        for (int i = 0; i < 100 && page.adapter.getItems().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server returns three messages. Newest first is checked as descending messageId
        // between the first two only.
        assertEquals(3, page.adapter.getItems().size());
        assertTrue(((MsgViewItem) page.adapter.getItems().get(0)).message.messageId
                > ((MsgViewItem) page.adapter.getItems().get(1)).message.messageId);

        RecyclerView list = page.findViewById(R.id.msg_recycle_view);
        // Measuring and laying out by hand makes the RecyclerView create its row views. Without it
        // getChildCount is 0 and nothing can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        MsgViewItem second = (MsgViewItem) page.adapter.getItems().get(1);
        long opened = second.message.messageId;
        // Rows are found by matching the second item's title text, then clicked. Every row with
        // that title gets clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equals(second.message.messageBodyV2.notification.msgTitle)) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The detail activity is started from the list page, so the intent is read from the page's
        // shadow.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Listed again, the opened message comes back read (status 2), the others unread.
        for (int i = 0; i < 100 && !readIn(page, opened); i++) {
            if (i % 10 == 0) {
                page.refreshData();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(readIn(page, opened));
        // Exactly one item has status 2, so only the opened message turned read.
        assertEquals(1, page.adapter.getItems().stream().filter(item -> ((MsgViewItem) item).message.messageStatus == 2).count());
    }

    /**
     * True only when the message with this id is listed and has status 2.
     */
    private static boolean readIn(MsgListActivity page, long messageId) {
        return page.adapter.getItems().stream().anyMatch(item ->
                ((MsgViewItem) item).message.messageId == messageId && ((MsgViewItem) item).message.messageStatus == 2);
    }
}
