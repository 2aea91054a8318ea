/*
 * Immutable bundle of everything MiniProgramShareAction passes to IShareService.shareMiniProgram
 * for a WX mini-program share: image URI, drawable icon, title, description, backup web page URL
 * and the mini-program config.
 */
package k.c0.c.m.miniprogram;

import androidx.annotation.DrawableRes;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

import org.jetbrains.annotations.NotNull;

public final class WxMiniShareParams {
    @NotNull
    public final String imgUri;

    public final int iconRes;

    @NotNull
    public final String title;

    /**
     * MiniProgramShareAction passes an empty string here.
     */
    @NotNull
    public final String description;

    /**
     * The target URL of the clicked share content, or an empty string when it has none.
     */
    @NotNull
    public final String backupWebpageUrl;

    /**
     * MiniProgramShareAction builds this only after the config is non-null, has switch_ on and has
     * a non-empty userName and path.
     */
    @NotNull
    public final PB_Ehs_ImageSearch$MiniProgramShare wxMiniConfig;

    @NotNull
    public final String getBackupWebpageUrl() {
        return this.backupWebpageUrl;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getImgUri() {
        return this.imgUri;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final PB_Ehs_ImageSearch$MiniProgramShare getWxMiniConfig() {
        return this.wxMiniConfig;
    }

    public WxMiniShareParams(@NotNull String imgUri, @DrawableRes int iconRes, @NotNull String title, @NotNull String description, @NotNull String backupWebpageUrl, @NotNull PB_Ehs_ImageSearch$MiniProgramShare wxMiniConfig) {
        this.imgUri = imgUri;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.backupWebpageUrl = backupWebpageUrl;
        this.wxMiniConfig = wxMiniConfig;
    }
}
