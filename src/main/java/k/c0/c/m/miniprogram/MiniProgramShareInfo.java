/*
 * Carries the image URL, title and optional share config for a mini-program share. ShareHandler
 * reads these fields, substitutes empty strings and a null config when the whole object is null,
 * and forwards the values to MiniProgramShareSender.
 */
package k.c0.c.m.miniprogram;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniProgramShareInfo {
    @NotNull
    public final String miniProgramImgUrl;

    @NotNull
    public final String miniProgramTitle;

    /**
     * When null, MiniProgramShareAction declines the WX click.
     */
    @Nullable
    public final PB_Ehs_ImageSearch$MiniProgramShare shareConfig;

    public MiniProgramShareInfo(@NotNull String miniProgramImgUrl, @NotNull String miniProgramTitle, @Nullable PB_Ehs_ImageSearch$MiniProgramShare shareConfig) {
        this.miniProgramImgUrl = miniProgramImgUrl;
        this.miniProgramTitle = miniProgramTitle;
        this.shareConfig = shareConfig;
    }

    @NotNull
    public final String getMiniProgramImgUrl() {
        return this.miniProgramImgUrl;
    }

    @NotNull
    public final String getMiniProgramTitle() {
        return this.miniProgramTitle;
    }

    @Nullable
    public final PB_Ehs_ImageSearch$MiniProgramShare getShareConfig() {
        return this.shareConfig;
    }
}
