/*
 * Panel item for the copy-link channel. A click looks up a handler for the content's own channel,
 * records that channel as current, runs the share and reports the outcome with the time elapsed
 * since ShareStatistics.startTime. The text and icon getters each fall back in turn through the
 * item's own override, the ShareManager setting and a bundled resource.
 */
package share.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belnodex.edu.ei.R;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.share.ChannelType;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.kit.impl.event.ShareStats;
import lib.social.share.sdk.kit.impl.event.ShareStatistics;
import lib.social.share.sdk.kit.impl.runtime.AppHolder;
import lib.social.share.sdk.kit.impl.handler.ChannelHandlers;
import lib.social.share.sdk.kit.impl.handler.base.ChannelHandler;
import lib.social.share.sdk.kit.impl.util.ShareHelper;
import app.share.core.ShareManager;

public class CopyLinkChannel extends BaseChannel {
    @Override
    public ChannelType getChannelType() {
        return ShareChannel.COPY_LINK;
    }

    @Override
    public void onItemClick(Context weakReference, View root, ShareContent shareContent) {
        if (shareContent == null) {
            return;
        }
        // The handler comes from the content's channel, not from getChannelType(), so the two can
        // differ.
        ShareChannel shareType = shareContent.getShareChannel();
        //执行分享操作
        ChannelHandler channelHandler = ChannelHandlers.getHandler(weakReference, shareType);
        // The current channel is set before the null check, so it is recorded even when no handler
        // exists and nothing is shared.
        AppHolder.getInstance().setCurrentChannel(shareType);
        if (channelHandler != null) {
            boolean result = channelHandler.share(shareContent);
            // Success reports code 1 and failure reports code 3, each with the milliseconds since
            // ShareStatistics.startTime. When there is no handler, nothing is reported.
            if (result) {
                ShareStats.reportShareSuccess(shareContent, ShareHelper.getEventExtra(shareContent));
                ShareStatistics.reportResult(1, System.currentTimeMillis() - ShareStatistics.startTime);
            } else {
                ShareStatistics.reportResult(3, System.currentTimeMillis() - ShareStatistics.startTime);
            }
        }
    }

    @Override
    public String getText() {
        String res;
        // Example: with an empty label, empty ShareManager text and a context present, the result
        // is the bundled copy-url string. With no context, the result is "".
        if (!TextUtils.isEmpty(label)) {
            res = label;
        } else {
            res = ShareManager.getInstance().getChannelText(ShareChannel.COPY_LINK);
        }
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        if (AppHolder.getInstance().getContext() != null) {
            return AppHolder.getInstance().getContext().getString(R.string.share_sdk_action_copy_url);
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public int getTextId() {
        return 0;
    }

    @Override
    public int getIconId() {
        // Only positive ids count. An iconRes of 0 and a non-positive ShareManager id both fall
        // through to the bundled copy-link drawable.
        if (iconRes > 0) {
            return iconRes;
        }
        int res = ShareManager.getInstance().getChannelIcon(ShareChannel.COPY_LINK);
        if (res > 0) {
            return res;
        }
        return R.drawable.share_sdk_share_icon_copylink;
    }
}
