/*
 * Renders a notification inbox message. initContent fills the title, body and formatted send time
 * from the message's notification, and does nothing when the body or notification is absent.
 * parseMsgContent flattens the edit content's lines of nodes into one spannable string and joins
 * the lines with newlines. It appends type 0 nodes as plain text and turns link nodes into
 * clickable spans. Tapping a span reaches onSpanClick, which opens the link through the router and
 * carries its show_toolbar query flag along as an extra.
 */
package com.fenrozo.business.msgcenter.detail;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.msgcenter.util.NotificationExtKt;
import app.ui.ext.time.TimeFormatter;
import app.span.LinkTouchMethod;
import app.router.RouteBuilder;
import app.router.Router;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LineData;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LinkProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$MessageBodyV2;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Node;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$NodeProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;
import com.fenrozo.common.uistandard.span.NoUnderlineSpannable;
import com.belnodex.edu.ei.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsgNotificationFragment extends BaseMsgDetailFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Deprecated
    @NotNull
    public static final String TAG = "MsgNotificationFragment";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Null content or null lines yield an empty builder, so the caller always gets a non-null
     * CharSequence.
     */
    private final CharSequence parseMsgContent(PB_InboxMessage$EditContent editContent) {
        List<PB_InboxMessage$LineData> lines;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!(editContent == null || (lines = editContent.lines) == null)) {
            int lineCount = 0;
            for (PB_InboxMessage$LineData line : lines) {
                List<PB_InboxMessage$Node> nodes = line.contents;
                if (nodes != null) {
                    for (PB_InboxMessage$Node node : nodes) {
                        int type = node.type;
                        // A type 0 node contributes its text, and null text adds nothing.
                        if (type == 0) {
                            spannableStringBuilder.append(node.text == null ? "" : node.text);
                        } else if (type == 2) {
                            // Link node: the visible text is the first child's text
                            List<PB_InboxMessage$Node> children = node.children;
                            PB_InboxMessage$Node firstChild;
                            String text;
                            // A missing child list, an empty list or null child text all fall back
                            // to an empty label, which gives a zero-length span.
                            if (children == null || (firstChild = CollectionsKt.getOrNull(children, 0)) == null
                                    || (text = firstChild.text) == null) {
                                text = "";
                            }
                            // Offsets are taken before appending. With "Tap " already built and
                            // the label "here", start is 4 and end is 8, exactly covering the
                            // label.
                            int start = spannableStringBuilder.length();
                            int end = text.length() + start;
                            PB_InboxMessage$NodeProps props = node.props;
                            String href = "";
                            // A missing props, link props or href leaves the target empty; the
                            // span is attached anyway.
                            if (!(props == null || props.linkProps == null)) {
                                PB_InboxMessage$LinkProps linkProps = props.linkProps;
                                if (linkProps.href != null) {
                                    href = linkProps.href;
                                }
                            }
                            spannableStringBuilder.append(text);
                            // The span's click forwards its URL to onSpanClick.
                            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start joins the
                            // span, but text inserted at the end does not.
                            spannableStringBuilder.setSpan(new NoUnderlineSpannable(href) {
                                @Override
                                public void onClick(@NotNull View widget) {
                                    Intrinsics.checkNotNullParameter(widget, "widget");
                                    super.onClick(widget);
                                    String url = getURL();
                                    Intrinsics.checkNotNullExpressionValue(url, "url");
                                    onSpanClick(url);
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            // Other node types are dropped, but their line still takes part in the
                            // newline logic below.
                            continue;
                        }
                    }
                }
                // Separate lines, but not after the last one
                // The position comes from a running count, so equal lines keep their own index.
                // With three lines, newlines follow indexes 0 and 1 only.
                if (lineCount++ != lines.size() - 1) {
                    spannableStringBuilder.append("\n");
                }
            }
        }
        return spannableStringBuilder;
    }

    @Override
    public void initContent(@NotNull PB_InboxMessage$InboxMessage inboxMessage) {
        Intrinsics.checkNotNullParameter(inboxMessage, "inboxMessage");
        PB_InboxMessage$MessageBodyV2 messageBodyV2 = inboxMessage.messageBodyV2;
        PB_InboxMessage$Notification notification = messageBodyV2 != null ? messageBodyV2.notification : null;
        if (notification != null) {
            // Each view is looked up through getView() and null-checked, so a layout lacking one
            // of these ids just skips that field.
            TextView textView = (TextView) getView().findViewById(R.id.tv_msg_title);
            if (textView != null) {
                textView.setText(notification.msgTitle);
            }
            TextView textView2 = (TextView) getView().findViewById(R.id.tv_msg_content);
            if (textView2 != null) {
                textView2.setText(parseMsgContent(notification.editContent));
            }
            // Link spans only react to taps once a movement method is set on the TextView, so this
            // call is needed for onSpanClick to ever run.
            TextView textView3 = (TextView) getView().findViewById(R.id.tv_msg_content);
            if (textView3 != null) {
                textView3.setMovementMethod(new LinkTouchMethod());
            }
            TextView textView4 = (TextView) getView().findViewById(R.id.tv_msg_time);
            if (textView4 != null) {
                // msgSendMillisTime derives the send time in milliseconds, which TimeFormatter
                // then turns into display text.
                textView4.setText(TimeFormatter.INSTANCE.formatTime(NotificationExtKt.msgSendMillisTime(notification)));
            }
        }
    }

    @Override
    @Nullable
    public View obtainLoadTargetView() {
        // Returns the scroll view with id target_view as this fragment's load target.
        return (CustomNestedScrollView) getView().findViewById(R.id.target_view);
    }

    public final void onSpanClick(String str) {
        try {
            // The flag defaults to true when the URL has no show_toolbar parameter;
            // "?show_toolbar=false" yields false, and it is then forwarded as an extra on the
            // route.
            boolean booleanQueryParameter = Uri.parse(str).getBooleanQueryParameter("show_toolbar", true);
            Context context = getContext();
            // Without an attached context nothing is opened.
            if (context != null) {
                RouteBuilder buildRoute = Router.buildRoute(context, str);
                buildRoute.putBoolean("show_toolbar", booleanQueryParameter);
                buildRoute.open();
            }
        } catch (Throwable th) {
            Logger.e(TAG, "onSpanClick err: " + th, th);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_cn_fragment_msg_type_notification;
    }
}
