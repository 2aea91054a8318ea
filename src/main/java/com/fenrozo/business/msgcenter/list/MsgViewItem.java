/*
 * Wraps one inbox message as a feed list item, carrying the message with a click handler and a
 * Boolean impression callback for the view holder to call. A static factory tells the feed
 * framework which layout to inflate and builds a MsgViewHolder for each view. The matches method
 * lets the list decide whether two items stand for the same message by comparing message ids.
 */
package com.fenrozo.business.msgcenter.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.feed.component.BaseItem;
import app.feed.component.ViewHolderFactory;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder;
import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsgViewItem extends BaseItem {

    /**
     * The message this row shows; matches compares its messageId.
     */
    @NotNull
    public final PB_InboxMessage$InboxMessage message;

    /**
     * Takes an inbox message and returns nothing; the caller that builds the item decides what a
     * click does.
     */
    @NotNull
    public final Function1<PB_InboxMessage$InboxMessage, Unit> onItemClick;

    @NotNull
    public final Function1<Boolean, Unit> impressionCallback;

    static {
        new Companion(null);
    }

    @Keep
    @JvmField
    @NotNull
    public static final ViewHolderFactory<MsgViewItem> PRESENTER_CREATOR = new ViewHolderFactory<MsgViewItem>() {
        @Override
        @Nullable
        public View createView(@NotNull ViewGroup parentViewGroup) {
            // Delegates to the shared default view creation and passes this factory along.
            return ViewHolderFactory.Defaults.createDefaultView(this, parentViewGroup);
        }

        @Override
        @NotNull
        public AllFeedViewHolder<MsgViewItem> createViewHolder(@NotNull View view) {
            return new MsgViewHolder(view);
        }

        @Override
        public int getId() {
            // The layout resource id this factory reports.
            return R.layout.msgcenter_cn_list_item_msg;
        }
    };

    public MsgViewItem(@NotNull PB_InboxMessage$InboxMessage message, @NotNull Function1<? super PB_InboxMessage$InboxMessage, Unit> onItemClick, @NotNull Function1<? super Boolean, Unit> impressionCallback) {
        this.message = message;
        // These casts only drop the ? super wildcards. A function that accepts a supertype of the
        // message, or of Boolean, also accepts the narrower type, so calls through the stored
        // fields stay valid.
        this.onItemClick = (Function1<PB_InboxMessage$InboxMessage, Unit>) onItemClick;
        this.impressionCallback = (Function1<Boolean, Unit>) impressionCallback;
    }

    @NotNull
    public final PB_InboxMessage$InboxMessage getMessage() {
        return this.message;
    }

    @NotNull
    public final Function1<PB_InboxMessage$InboxMessage, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @NotNull
    public final Function1<Boolean, Unit> getImpressionCallback() {
        return this.impressionCallback;
    }

    @Override
    public boolean matches(@Nullable Object obj) {
        // Uses only the message id, so a rebuilt item with new callbacks still matches the old one
        // for the same message. Any other type, or null, gives false.
        return obj instanceof MsgViewItem && ((MsgViewItem) obj).message.messageId == this.message.messageId;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
