/*
 * Binds MsgViewHolder on its own, outside any list. bind inflates the layout id from
 * MsgViewItem.PRESENTER_CREATOR into a FrameLayout parent without attaching, builds the holder
 * through the factory and binds it with no payloads. message(status) builds a message with id 7, a
 * title and raw text. Status 1 shows the red dot and status 2 hides it. MsgViewItem takes the
 * message and two Kotlin lambdas; the first receives a clicked message and the second is unused
 * here.
 */
package com.fenrozo.business.msgcenter.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$MessageBodyV2;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed.component.ViewHolderFactory;

@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderTest {

    private static PB_InboxMessage$InboxMessage message(int status) {
        PB_InboxMessage$InboxMessage message = new PB_InboxMessage$InboxMessage();
        message.messageId = 7L;
        message.messageStatus = status;
        message.messageBodyV2 = new PB_InboxMessage$MessageBodyV2();
        message.messageBodyV2.notification = new PB_InboxMessage$Notification();
        message.messageBodyV2.notification.msgTitle = "title";
        message.messageBodyV2.notification.editContent = new PB_InboxMessage$EditContent();
        message.messageBodyV2.notification.editContent.rawText = "content";
        return message;
    }

    private static View bind(MsgViewItem item) {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        ViewHolderFactory<MsgViewItem> factory = MsgViewItem.PRESENTER_CREATOR;
        // The parent lets the layout params resolve. Passing false leaves the view unattached, so
        // the test holds it directly.
        View view = android.view.LayoutInflater.from(app).inflate(factory.getId(), parent, false);
        MsgViewHolder holder = (MsgViewHolder) factory.createViewHolder(view);
        holder.bind(item, Collections.emptyList());
        return view;
    }

    @Test
    public void unreadRowShowsItsNotificationAndRedDot() {
        // Kotlin function types need a return value from Java lambdas, hence Unit.INSTANCE.
        View view = bind(new MsgViewItem(message(1), m -> Unit.INSTANCE, shown -> Unit.INSTANCE));

        assertEquals("title", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("content", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_reddot).getVisibility());
    }

    @Test
    public void openedRowHidesTheRedDotAndAClickHandsOnItsMessage() {
        PB_InboxMessage$InboxMessage message = message(2);
        List<PB_InboxMessage$InboxMessage> clicked = new ArrayList<>();
        View view = bind(new MsgViewItem(message, m -> {
            clicked.add(m);
            return Unit.INSTANCE;
        }, shown -> Unit.INSTANCE));

        // Status 2 makes the dot GONE, not merely INVISIBLE.
        assertEquals(View.GONE, view.findViewById(R.id.view_reddot).getVisibility());
        // A click on the row's root view goes to the first lambda.
        view.performClick();
        assertEquals(1, clicked.size());
        // assertSame shows the callback receives the very message bound, not a copy.
        assertSame(message, clicked.get(0));
    }
}
