/*
 * Builds inbox messages out of protobuf nodes and opens MsgDetailActivity through the router with
 * the message as msg_obj. The tests check the rendered title, the body text, the one clickable
 * link span and what clicking it starts. text makes a type 0 node, link a type 2 node whose
 * visible text is its child and whose href sits in linkProps, and line groups nodes. message(type)
 * always builds the same notification; only messageType changes. Type 8 gets a detail page, type 1
 * does not.
 */
package com.fenrozo.business.msgcenter.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LineData;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LinkProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$MessageBodyV2;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Node;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$NodeProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {

    private static PB_InboxMessage$Node text(String s) {
        PB_InboxMessage$Node node = new PB_InboxMessage$Node();
        // Type 0 is a plain text node; its own text field is rendered.
        node.type = 0;
        node.text = s;
        return node;
    }

    private static PB_InboxMessage$Node link(String s, String href) {
        PB_InboxMessage$Node node = new PB_InboxMessage$Node();
        // Type 2 is a link: its shown text comes from its children, not from node.text.
        node.type = 2;
        node.children = Arrays.asList(text(s));
        node.props = new PB_InboxMessage$NodeProps();
        node.props.linkProps = new PB_InboxMessage$LinkProps();
        node.props.linkProps.href = href;
        return node;
    }

    private static PB_InboxMessage$LineData line(PB_InboxMessage$Node... nodes) {
        PB_InboxMessage$LineData line = new PB_InboxMessage$LineData();
        line.contents = Arrays.asList(nodes);
        return line;
    }

    private static PB_InboxMessage$InboxMessage message(int type) {
        PB_InboxMessage$Notification notification = new PB_InboxMessage$Notification();
        notification.msgTitle = "Class starts";
        // The send time is only checked to render as non-empty text.
        notification.msgSendTime = 1_700_000_000L;
        notification.editContent = new PB_InboxMessage$EditContent();
        PB_InboxMessage$Node unknown = text("dropped");
        // Type 5 is neither text nor link, so this node is dropped even though it carries text.
        unknown.type = 5;
        // Line one holds text, a link and the dropped node; line two holds one text node. Together
        // they render as "Open the detail\nBye".
        notification.editContent.lines = Arrays.asList(
                line(text("Open "), link("the detail", "//msg_center/msg_detail?show_toolbar=false"), unknown),
                line(text("Bye")));
        PB_InboxMessage$InboxMessage message = new PB_InboxMessage$InboxMessage();
        message.messageId = 42L;
        message.messageType = type;
        message.messageBodyV2 = new PB_InboxMessage$MessageBodyV2();
        message.messageBodyV2.notification = notification;
        return message;
    }

    /** Opens the detail the way the message list does: the //msg_center/msg_detail route with msg_obj. */
    private MsgDetailActivity open(PB_InboxMessage$InboxMessage message) {
        Application app = RuntimeEnvironment.getApplication();
        // open() must return true, which the assertion requires for this route.
        assertTrue(Router.build(app, "//msg_center/msg_detail").withParam("msg_obj", message).open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), started.getComponent().getClassName());
        MsgDetailActivity screen = Robolectric.buildActivity(MsgDetailActivity.class, started).setup().get();
        // Lets the fragment transactions and posted work from creation finish before the caller
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aNotificationShowsItsTitleAndLinesWithTheirLinks() {
        MsgDetailActivity screen = open(message(8));
        // The toolbar shows a fixed page title, not the message's own title.
        assertEquals("消息详情", ((CommonToolBar) screen.findViewById(R.id.tool_bar)).getTitle().getText().toString());
        assertEquals("Class starts", ((TextView) screen.findViewById(R.id.tv_msg_title)).getText().toString());
        TextView content = screen.findViewById(R.id.tv_msg_content);
        // Text and link nodes in line order, other node kinds dropped, a newline between lines.
        assertEquals("Open the detail\nBye", content.getText().toString());
        assertFalse(((TextView) screen.findViewById(R.id.tv_msg_time)).getText().toString().isEmpty());

        Spanned spanned = (Spanned) content.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Worked offsets: "Open " is 5 characters, so the link starts at 5; "the detail" is 10
        // characters, so it ends at 15.
        assertEquals(5, spanned.getSpanStart(spans[0]));
        assertEquals(15, spanned.getSpanEnd(spans[0]));

        // A click routes the href and hands on its show_toolbar query parameter.
        spans[0].onClick(content);
        // The href points back at the detail route, so another MsgDetailActivity is started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so reading false proves the href's show_toolbar=false
        // arrived as a boolean extra.
        assertFalse(next.getBooleanExtra("show_toolbar", true));
    }

    @Test
    public void aMessageOfAnotherKindHasNoDetailPage() {
        MsgDetailActivity screen = open(message(1));
        // The activity opens for type 1, but no fragment is put into the container.
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
