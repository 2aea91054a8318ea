/*
 * Concrete MiniProgramShareAction built by ShareHandler; mask 48 sets bits 0x10 and 0x20, so it
 * uses the default WX mini icon and no callback.
 */
package k.c0.c.m.miniprogram;

import android.content.Context;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

public final class MiniProgramShareSender extends MiniProgramShareAction {
    public MiniProgramShareSender(MiniProgramShareInfo shareInfo, Context context, String miniProgramImgUrl, String miniProgramTitle, PB_Ehs_ImageSearch$MiniProgramShare share) {
        super(context, miniProgramImgUrl, miniProgramTitle, share, 0, null, 48, null);
    }
}
