/*
 * Panel listener that handles each item click in two steps. It may first tag the share content's
 * target URL with the clicked platform, and then it delegates to a new MiniProgramShareSender,
 * whose result becomes the click result. Because the tagging runs first, a mini-program share that
 * follows reads the updated target URL as its backup web page. The sender gets the application
 * context from BaseApplication, along with the fields of the optional MiniProgramShareInfo.
 */
package k.c0.c.m.miniprogram;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;
import com.fenrozo.common.utility.context.BaseApplication;

import app.common.ViewContextKt;
import lib.social.share.sdk.core.api.callback.ShareCallback;
import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.model.ShareContent;

import org.jetbrains.annotations.Nullable;

public abstract class ShareHandler implements ShareChannelListener {
    // When set, the clicked platform is appended to the share content's target URL.
    public final boolean reportEnabled;
    /**
     * May be null; the sender then receives empty strings and a null config, so it declines the
     * share.
     */
    public final MiniProgramShareInfo shareInfo;

    public ShareHandler(boolean reportEnabled, @Nullable MiniProgramShareInfo shareInfo) {
        this.reportEnabled = reportEnabled;
        this.shareInfo = shareInfo;
    }

    @Override
    public boolean onItemClick(@Nullable ChannelItem panelItem, @Nullable ShareContent shareContentInfo, @Nullable ShareCallback cancelCallback) {
        if (this.reportEnabled) {
            this.openPlatformUrl(shareContentInfo, panelItem);
        }

        return this.tryShareMiniProgram(shareContentInfo, panelItem, cancelCallback, this.shareInfo) ? true : false;
    }

    public final void openPlatformUrl(final ShareContent shareContent, final ChannelItem panelItem) {
        if (shareContent != null) {
            // Source and target are the same object, so the URL is rewritten in place; null
            // content skips the rewrite.
            ViewContextKt.runSafely(null, new PlatformUrlOpener(shareContent, shareContent, panelItem));
        }
    }

    /**
     * Builds a new sender on every click, so no state carries over between clicks, and returns
     * whatever its onItemClick returns.
     */
    public final boolean tryShareMiniProgram(ShareContent shareContent, ChannelItem panelItem, ShareCallback cancelCallback, MiniProgramShareInfo shareInfo) {
        BaseApplication application = BaseApplication.Companion.getInstance();
        String miniProgramImgUrl;
        // A null info object and a null getter result both fall back to an empty string.
        if (shareInfo == null || (miniProgramImgUrl = shareInfo.getMiniProgramImgUrl()) == null) {
            miniProgramImgUrl = "";
        }
        String miniProgramTitle;
        if (shareInfo == null || (miniProgramTitle = shareInfo.getMiniProgramTitle()) == null) {
            miniProgramTitle = "";
        }
        PB_Ehs_ImageSearch$MiniProgramShare shareConfig = shareInfo != null ? shareInfo.getShareConfig() : null;
        return new MiniProgramShareSender(
                shareInfo,
                application,
                miniProgramImgUrl,
                miniProgramTitle,
                shareConfig
        ).onItemClick(panelItem, shareContent, cancelCallback);
    }
}
