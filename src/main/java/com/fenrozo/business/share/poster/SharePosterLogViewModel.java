/*
 * Sends share-poster analytics events. Each public track method builds a named event, in most
 * cases tags it with a channel label, and hands it to sendEvent, which merges the shared
 * trackParams into it and dispatches it to the given handler. showPoster should come first: until
 * it runs, trackParams is an empty object, so events carry no caller parameters. share_show is
 * sent at most once per instance, guarded by shareShown.
 */
package com.fenrozo.business.share.poster;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;

import com.belnodex.edu.ei.R;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.common.ViewContextKt;

import app.share.sdk.lib.core.api.channel.ShareChannel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class SharePosterLogViewModel extends ViewModel {

    /**
     * Merged into every event by sendEvent. showPoster replaces it with the caller's own object,
     * so later changes the caller makes to that object also show up in later events.
     */
    public JSONObject trackParams = new JSONObject();
    /**
     * Set by the first trackShow call and never cleared. A second showPoster therefore replaces
     * trackParams but sends no second share_show.
     */
    public boolean shareShown;

    @SuppressLint({"kotlin_checked_exception"})
    public final void showPoster(@NotNull JSONObject trackParams, @NotNull EventHandler handler) throws JSONException {
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Writes scene=poster into the caller's object before storing it. That value then rides
        // along with every later event, including the share_show sent just below.
        trackParams.put("scene", "poster");
        this.trackParams = trackParams;
        trackShow(handler);
    }

    public final void trackDenyToast(@NotNull EventHandler handler, @NotNull ShareChannel channelType) {
        String str;
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        EventBuilder event = EventBuilder.create("share_deny_toast");
        // Maps the channel to a label from string resources. Only WX, WX_TIMELINE and QQ have
        // labels; any other channel still sends the event, with an empty channel string.
        switch (channelType) {
            case WX:
                str = ViewContextKt.getAppString(R.string.share_type_wechat);
                break;
            case WX_TIMELINE:
                str = ViewContextKt.getAppString(R.string.share_wx_moment);
                break;
            case QQ:
                str = ViewContextKt.getAppString(R.string.share_type_qq);
                break;
            default:
                str = "";
                break;
        }
        event.putString("channel", str);
        sendEvent(event, handler);
    }

    public final void trackSuccess(@NotNull EventHandler handler, @NotNull ShareChannel channelType) {
        String str;
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        EventBuilder event = EventBuilder.create("share_success");
        // Same mapping as trackDenyToast, so an unmapped channel still yields a share_success
        // event with an empty channel.
        switch (channelType) {
            case WX:
                str = ViewContextKt.getAppString(R.string.share_type_wechat);
                break;
            case WX_TIMELINE:
                str = ViewContextKt.getAppString(R.string.share_wx_moment);
                break;
            case QQ:
                str = ViewContextKt.getAppString(R.string.share_type_qq);
                break;
            default:
                str = "";
                break;
        }
        event.putString("channel", str);
        sendEvent(event, handler);
    }

    public final void trackShow(EventHandler handler) {
        if (this.shareShown) {
            return;
        }
        this.shareShown = true;
        EventBuilder event = EventBuilder.create("share_show");
        Intrinsics.checkExpressionValueIsNotNull(event, "Event.create(SHARE_SHOW)");
        sendEvent(event, handler);
    }

    public final void trackClick(@NotNull EventHandler handler, @NotNull ShareChannel channelType) {
        String str;
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        EventBuilder event = EventBuilder.create("share_click");
        // Same mapping again; for example, a QQ click yields share_click with channel set to the
        // share_type_qq string.
        switch (channelType) {
            case WX:
                str = ViewContextKt.getAppString(R.string.share_type_wechat);
                break;
            case WX_TIMELINE:
                str = ViewContextKt.getAppString(R.string.share_wx_moment);
                break;
            case QQ:
                str = ViewContextKt.getAppString(R.string.share_type_qq);
                break;
            default:
                str = "";
                break;
        }
        event.putString("channel", str);
        sendEvent(event, handler);
    }

    public final void sendEvent(EventBuilder receiver, EventHandler handler) {
        // Parameters are merged before dispatch, so the handler receives them. Without a prior
        // showPoster the merge adds nothing.
        receiver.putJson(this.trackParams);
        receiver.dispatch(handler);
    }
}
