/*
 * Panel listener that turns a click on the WX share channel into a mini-program share, but only
 * when the share config is present, has its switch_ flag on and passes MiniProgramShareValidator.
 * It builds a WxMiniShareParams from its own fields plus the target URL of the clicked share
 * content, then hands it to the IShareService obtained from ServiceLocator. It returns true when
 * it takes the click; any other channel, or an unusable config, returns false. The other panel
 * callbacks do nothing.
 */
package k.c0.c.m.miniprogram;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.service.locator.ServiceLocator;
import lib.social.share.sdk.core.api.callback.ShareCallback;
import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import k.i.f1.a.b.b.share.ChannelItem;
import k.i.f1.a.b.b.share.ChannelType;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MiniProgramShareAction implements ShareChannelListener {
    public final Context context;
    public final String miniProgramImgUrl;
    public final String miniProgramTitle;
    public final PB_Ehs_ImageSearch$MiniProgramShare share;
    /**
     * Drawable used as the mini-program icon; the default-arguments constructor substitutes the
     * standard WX mini default icon.
     */
    public int iconRes;
    /**
     * Handed unchanged to shareMiniProgram and may be null.
     */
    public final Function0<Boolean> callback;

    public MiniProgramShareAction(@NotNull Context context, @NotNull String miniProgramImgUrl, @NotNull String miniProgramTitle, @Nullable PB_Ehs_ImageSearch$MiniProgramShare share, @DrawableRes int iconRes, @Nullable Function0<Boolean> callback) {
        this.context = context;
        this.miniProgramImgUrl = miniProgramImgUrl;
        this.miniProgramTitle = miniProgramTitle;
        this.share = share;
        this.iconRes = iconRes;
        this.callback = callback;
    }

    @Override
    public final boolean onItemClick(@Nullable ChannelItem channelPanelItem, @Nullable ShareContent shareConfigShareContentInfo, @Nullable ShareCallback shareListener) {
        // A null item yields a null channel type, which fails the WX check and leads to false.
        ChannelType channelType = channelPanelItem != null ? channelPanelItem.getChannelType() : null;
        if (channelType == ShareChannel.WX) {
            // All three conditions must hold: the config exists, its switch_ flag is on, and its
            // userName and path are non-empty. Otherwise the click is not consumed.
            if (this.share != null && this.share.switch_ && MiniProgramShareValidator.isValidShareConfig(this.share)) {
                String miniProgramTitle = this.miniProgramTitle;
                // A null or empty title falls back to the app's default share title string.
                if (miniProgramTitle == null || miniProgramTitle.length() == 0) {
                    miniProgramTitle = ViewContextKt.getAppString(R.string.service_default_share_title);
                }

                String miniProgramImgUrl = this.miniProgramImgUrl;
                int iconRes = this.iconRes;
                PB_Ehs_ImageSearch$MiniProgramShare wxMiniConfig = this.share;
                // The web page URL of the clicked content becomes the backup page; null content or
                // a null URL leaves it as an empty string.
                String backupWebpageUrl = shareConfigShareContentInfo != null ? shareConfigShareContentInfo.getTargetUrl() : null;
                if (backupWebpageUrl == null) {
                    backupWebpageUrl = "";
                }
                // No description is sent for the mini-program card.
                String description = "";
                WxMiniShareParams wxMiniShareParams = new WxMiniShareParams(miniProgramImgUrl, iconRes
                        , miniProgramTitle, description, backupWebpageUrl, wxMiniConfig);
                ServiceLocator.getService(IShareService.class)
                        .shareMiniProgram(this.context, wxMiniShareParams, this.callback);
                // Returning true reports the click as handled by this listener.
                return true;
            }
        }

        return false;
    }

    // Kotlin default-arguments constructor: mask bit 0x10 defaults the icon, bit 0x20 the callback.
    public MiniProgramShareAction(Context context, String miniProgramImgUrl, String miniProgramTitle, PB_Ehs_ImageSearch$MiniProgramShare share, int iconRes, Function0 callback, int defaultsMask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored; mask 48 (0x10 | 0x20) discards both passed values, giving
        // the default icon and a null callback.
        this(context, miniProgramImgUrl, miniProgramTitle, share,
                (defaultsMask & 0x10) != 0 ? R.drawable.ui_standard_wx_mini_default_icon : iconRes,
                (defaultsMask & 0x20) != 0 ? null : callback);
    }

    /**
     * Panel lifecycle callbacks that need no work here.
     */
    @Override
    public void onPanelShow() {
    }

    @Override
    public void onItemShow(@NotNull ChannelItem panelItem) {
    }

    @Override
    public void onPanelDismiss(boolean result) {
    }

}
