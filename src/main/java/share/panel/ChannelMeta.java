/*
 * Looks up a channel's panel icon and display name. The channel registry is asked first, and
 * built-in resources are used for three channels.
 */
package share.panel;

import com.belnodex.edu.ei.R;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.sdk.lib.core.impl.action.handler.ChannelInfo;
import app.share.sdk.lib.core.impl.registry.ChannelRegistry;

public class ChannelMeta {

  public static int getChannelIcon(ShareChannel channel) {
    ChannelInfo info = ChannelRegistry.findChannel(channel);
    if (info != null) {
      return info.getChannelIcon();
    }

    // Channels unknown to the registry other than `COPY_LINK`, `SYSTEM` and `SMS` get 0, so no
    // drawable id.
    switch (channel) {
      case COPY_LINK:
        return R.drawable.share_sdk_share_icon_copylink;
      case SYSTEM:
        return R.drawable.share_sdk_share_icon_system;
      case SMS:
        return R.drawable.share_sdk_share_icon_sms;
    }
    return 0;
  }

  public static String getChannelName(ShareChannel channel) {
    ChannelInfo info = ChannelRegistry.findChannel(channel);
    if (info != null) {
      return info.getChannelName();
    }

    // Same fallback rule as the icon; unlisted channels get an empty name.
    switch (channel) {
      case COPY_LINK:
        return "复制链接";
      case SYSTEM:
        return "系统分享";
      case SMS:
        return "短信";
    }

    return "";
  }
}
