/*
 * Describes the QQ share channel to the share framework. Each call to getChannel or
 * getChannelHandler builds a new QqShareAction or QqResultHandler. The name and icon come from app
 * resources, and the channel is marked for filtering whenever PACKAGE_NAME is not installed.
 */
package app.share.tencent;

import android.content.Context;

import com.belnodex.edu.ei.R;

import app.share.sdk.lib.base.impl.channel.handler.ChannelHandler;
import app.share.sdk.lib.base.impl.channel.handler.ChannelInfo;
import app.share.sdk.lib.base.impl.channel.handler.ResultHandler;
import app.share.sdk.lib.base.impl.util.PackageUtils;

public class QqPlatform implements ChannelInfo {

    public static final String PACKAGE_NAME = "com.tencent.mobileqq";

    /**
     * Used only to resolve the channel name string; getChannel uses its own context argument
     * instead.
     */
    public Context mContext;

    public QqPlatform(Context context) {
        mContext = context;
    }

    @Override
    public ChannelHandler getChannel(Context context) {
        return new QqShareAction(context);
    }

    @Override
    public ResultHandler getChannelHandler() {
        return new QqResultHandler();
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_qq_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_qq;
    }

    @Override
    public boolean needFiltered() {
        // True means the channel should be hidden. The installed check runs on every call, so
        // nothing is cached.
        return !PackageUtils.isInstalled(PACKAGE_NAME);
    }
}
