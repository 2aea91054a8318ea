/*
 * Panel item whose channel is given at construction instead of being fixed. A click shares through
 * the handler for the content's channel and reports success or failure timing like the fixed
 * channel items. Text and icon come from the item's overrides or ShareManager, with no bundled
 * fallback.
 */
package share.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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

public class TypedChannel extends BaseChannel {
    /**
     * Returned by getChannelType and used as the ShareManager key for the text and icon lookups.
     */
    public ShareChannel channelType;

    public TypedChannel(ShareChannel shareType) {
        this.channelType = shareType;
    }

    @Override
    public ChannelType getChannelType() {
        return channelType;
    }

    @Override
    public void onItemClick(Context weakReference, View root, ShareContent shareContent) {
        if (shareContent == null) {
            return;
        }
        // The handler follows the content's channel, which need not match channelType.
        ShareChannel shareType = shareContent.getShareChannel();
        ChannelHandler channelHandler = ChannelHandlers.getHandler(weakReference, shareType);
        AppHolder.getInstance().setCurrentChannel(shareType);
        if (channelHandler != null) {
            boolean result = channelHandler.share(shareContent);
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
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        // Without a label, the ShareManager value is returned as is, with no empty check or
        // resource fallback.
        return ShareManager.getInstance().getChannelText(channelType);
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
        if (iconRes > 0) {
            return iconRes;
        }
        // Returns the ShareManager id even when it is zero or negative.
        return ShareManager.getInstance().getChannelIcon(channelType);
    }
}
