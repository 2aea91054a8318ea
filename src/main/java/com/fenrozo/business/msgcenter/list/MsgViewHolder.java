/*
 * Binds one message row. On each bind it attaches the click handler, registers the row's root
 * layout with the impression manager, toggles the red dot, and fills the title, relative send time
 * and text from the message's notification body. The impression manager is fetched once per holder
 * from its view, and views are found by id through a per-holder cache.
 */
package com.fenrozo.business.msgcenter.list;

import android.view.View;
import android.widget.TextView;

import com.bytedance.article.common.impression.v2.BDImpressionManager;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$MessageBodyV2;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;
import app.msgcenter.util.NotificationExtKt;
import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.ui.ext.time.TimeFormatter;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import app.impression.ImpressionManagerFactory;
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedControlViewHolder;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import kotlin.Unit;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsgViewHolder extends AllFeedControlViewHolder<MsgViewItem, Unit> implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final BDImpressionManager impressionManager;

    public MsgViewHolder(@NotNull View view) {
        super(view);
        this.impressionManager = ImpressionManagerFactory.INSTANCE.getImpressionManager(view);
    }

    /**
     * The click goes through the anti-shake click setter with an ItemClickHandler for this item; a
     * null itemView skips it.
     */
    public final void bindClick(MsgViewItem msgViewItem) {
        View view = this.itemView;
        if (view != null) {
            ViewClickKt.setUnShakeOnClickBlock(view, new ItemClickHandler(msgViewItem));
        }
    }

    /**
     * Unlike the activity's cache, this returns null without caching anything when the container
     * view is missing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onItemBound(@Nullable MsgViewItem msgViewItem) {
        if (msgViewItem != null) {
            bindClick(msgViewItem);
            // The callback forwards each visibility report to the item's impression callback.
            this.impressionManager.a((ImpressionConstraintLayout) _$_findCachedViewById(R.id.root_vew), new ImpressionCallback(msgViewItem));
            final PB_InboxMessage$InboxMessage message = msgViewItem.getMessage();
            View reddotView = _$_findCachedViewById(R.id.view_reddot);
            // The dot is visible only for status 1 and gone for any other status, such as the 2
            // that the read handler sets.
            ViewContextKt.setVisibilityVisibleOrGone(reddotView, message.messageStatus == 1);
            PB_InboxMessage$MessageBodyV2 messageBody = message.messageBodyV2;
            // When the body or its notification is null, the three text views keep whatever an
            // earlier bind of this holder set.
            if (messageBody != null) {
                PB_InboxMessage$Notification notification = messageBody.notification;
                if (notification != null) {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
                    textView.setText(notification.msgTitle);
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_time);
                    // The send time in milliseconds is turned into relative text by the shared
                    // time formatter.
                    textView2.setText(TimeFormatter.INSTANCE.formatRelativeTime(NotificationExtKt.msgSendMillisTime(notification)));
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_content);
                    PB_InboxMessage$EditContent editContent = notification.editContent;
                    // The content is set to null when the notification has no edit content.
                    textView3.setText(editContent != null ? editContent.rawText : null);
                }
            }
        }
    }
}
