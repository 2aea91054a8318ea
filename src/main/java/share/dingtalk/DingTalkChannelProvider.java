/*
 * Describes the channel to the share kit: it builds a fresh DingTalkChannel for each getChannel
 * call, and supplies its icon, a label read from resources with the context given at construction,
 * and the package name used to decide whether the channel should be hidden.
 */
package share.dingtalk;

import android.content.Context;

import com.belnodex.edu.ei.R;

import ug.sdk.share.kit.core.impl.channel.info.ChannelHandler;
import ug.sdk.share.kit.core.impl.channel.info.ChannelHandlerProvider;
import ug.sdk.share.kit.core.impl.channel.info.ChannelInfo;
import ug.sdk.share.kit.core.impl.utils.UriMatcher;

public class DingTalkChannelProvider implements ChannelInfo {

    public Context mContext;

    public final static String PACKAGE_NAME = "com.alibaba.android.rimet";

    public DingTalkChannelProvider(Context context) {
        mContext = context;
    }

    @Override
    public ChannelHandler getChannel(Context context) {
        return new DingTalkChannel(context);
    }

    @Override
    public ChannelHandlerProvider getChannelHandler() {
        return null;
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_dingding;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_dd_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        // True, meaning the channel is filtered out, when the package is not installed on the
        // device.
        return !UriMatcher.isPackageInstalled(PACKAGE_NAME);
    }
}
