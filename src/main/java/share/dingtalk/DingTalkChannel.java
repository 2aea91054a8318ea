/*
 * Shares through an SDK-backed channel created in the constructor, but first checks that the
 * channel exists and reports itself available; when it does not, share reports code 10011, shows a
 * toast and returns false without calling the SDK.
 */
package share.dingtalk;

import android.content.Context;

import com.belnodex.edu.ei.R;

import lib.social.share.sdk.core.api.model.ShareContent;
import ug.sdk.share.kit.core.channels.dingtalk.sdk.DingTalkSdkChannel;
import share.channel.BaseChannel;
import com.ai.edu.ei.view.ToastHelper;

public class DingTalkChannel extends BaseChannel {

    public DingTalkChannel(Context context) {
        super(context);
        channel = new DingTalkSdkChannel(context);
    }

    @Override
    public boolean share(ShareContent content) {
        if (!isChannelAvailable()) {
            report(10011, content);
            ToastHelper.showToastWithIcon(context, 100,
                    R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_dingding_not_install);
            return false;
        }
        // The SDK channel's own result is returned unchanged.
        return channel.share(content);
    }

    public boolean isChannelAvailable() {
        return channel != null && channel.isAvailable();
    }

}
