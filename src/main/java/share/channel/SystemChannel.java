/*
 * Panel item for the system share channel. On click it resolves a handler from the content's
 * channel, marks that channel current, shares, and records the result along with timing since
 * ShareStatistics.startTime. The label and icon fall back from the item's fields to ShareManager
 * to bundled resources.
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

public class SystemChannel extends BaseChannel {
    @Override
    public ChannelType getChannelType() {
        return ShareChannel.SYSTEM;
    }

    @Override
    public void onItemClick(Context weakReference, View root, ShareContent shareContent) {
        if (shareContent == null) {
            return;
        }
        // The content's channel, not ShareChannel.SYSTEM, selects the handler and becomes the
        // current channel.
        ShareChannel shareType = shareContent.getShareChannel();
        //执行分享操作
        ChannelHandler channelHandler = ChannelHandlers.getHandler(weakReference, shareType);
        // It is set ahead of the null check, so a missing handler still updates the current
        // channel.
        AppHolder.getInstance().setCurrentChannel(shareType);
        if (channelHandler != null) {
            boolean result = channelHandler.share(shareContent);
            // A true result sends a success event with extra fields from ShareHelper and reports
            // code 1. A false result reports code 3 only.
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
        if (!TextUtils.isEmpty(label)) {
            res = label;
        } else {
            res = ShareManager.getInstance().getChannelText(ShareChannel.SYSTEM);
        }
        // Example: a label of "Share" returns "Share". An empty label with empty ShareManager text
        // returns the bundled system-share string, or "" when AppHolder has no context.
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        if (AppHolder.getInstance().getContext() != null) {
            return AppHolder.getInstance().getContext().getString(R.string.share_sdk_action_system_share);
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
        // The fallback order is iconRes if positive, then the ShareManager id if positive, then
        // the bundled system drawable.
        if (iconRes > 0) {
            return iconRes;
        }
        int res = ShareManager.getInstance().getChannelIcon(ShareChannel.SYSTEM);
        if (res > 0) {
            return res;
        }
        return R.drawable.share_sdk_share_icon_system;
    }
}
