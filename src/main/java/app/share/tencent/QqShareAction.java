/*
 * Performs a share on the QQ channel. share first checks that the wrapped QqShareChannel exists
 * and reports itself available. If it does not, share records error 10011, shows a not-installed
 * toast and returns false. Otherwise it dispatches on the content's ShareMode: component, token,
 * image-token and video modes go to shared helpers, and every other mode falls through to the QQ
 * channel itself. The boolean returned is whatever the chosen path returns.
 */
package app.share.tencent;

import android.content.Context;

import com.belnodex.edu.ei.R;

import app.share.sdk.lib.base.impl.config.ShareManager;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.lib.base.api.model.ShareMode;
import app.share.sdk.lib.base.impl.channel.ShareChannelBase;
import app.share.sdk.lib.base.impl.channel.action.ComponentShareHelper;
import app.share.sdk.lib.base.impl.channel.action.TokenShareHelper;
import app.share.sdk.lib.base.impl.channel.action.VideoShareHelper;
import app.share.sdk.lib.base.impl.util.ToastHelper;
import share.qq.QqShareChannel;

public class QqShareAction extends ShareChannelBase {

    public QqShareAction(Context context) {
        super(context);
        // shareAction is the field inherited from ShareChannelBase; isChannelAvailable and the
        // fallback branch both depend on it being set here.
        this.shareAction = new QqShareChannel(context);
    }

    @Override
    public boolean share(final ShareContent content) {
        if (!this.isChannelAvailable()) {
            // The error is reported before the toast so the failure is recorded even if showing
            // the toast has problems.
            reportError(10011, content);
            ToastHelper.showToastWithIcon(context, 105, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_qq_not_install);
            return false;
        }
        if (content.getMode() == ShareMode.SHARE_WITH_COMPONENT) {
            return ComponentShareHelper
                    .shareWithComponent(context, content.getChannel(), content);
        } else if (content.getMode() == ShareMode.SHARE_WITH_TOKEN) {
            return TokenShareHelper.getInstance()
                    .shareWithToken(context, content.getChannel(), content);
        } else if (content.getMode() == ShareMode.SHARE_WITH_IMAGE_TOKEN) {
            return ShareManager.getInstance().tryShare(context, content);
        } else if (content.getMode() == ShareMode.SHARE_WITH_VIDEO) {
            return VideoShareHelper.getInstance().share(content);
        } else {
            return shareAction.share(content);
        }
    }

    /**
     * A null shareAction counts as unavailable, so share never dereferences it.
     */
    public boolean isChannelAvailable() {
        return this.shareAction != null && this.shareAction.isAvailable();
    }
}
