/*
 * Turns an optional JSON extras map into a MiniProgramShareInfo that holds an image URL, a title
 * and a mini-program share message. The share message is built only when the object at
 * extraMap.miniprogram.wechat has a non-empty userName and a non-empty path. Only in that case are
 * miniProgramImgUrl and miniProgramTitle read from the top level of extraMap. In every other case,
 * a null map included, the result has an empty image URL, the caller's title and a null share.
 */
package app.share;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

import k.c0.c.m.miniprogram.MiniProgramShareInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MiniProgramShareParser {
    @NotNull
    public static final MiniProgramShareParser INSTANCE = new MiniProgramShareParser();

    @Nullable
    public final MiniProgramShareInfo parseShare(@Nullable JSONObject extraMap, @NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        String str;
        PB_Ehs_ImageSearch$MiniProgramShare share = null;
        String str2 = "";
        if (extraMap != null) {
            String miniProgramImgUrl;
            JSONObject optJSONObject = extraMap.optJSONObject("miniprogram");
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("wechat");
                if (optJSONObject2 != null) {
                    String optString = optJSONObject2.optString("userName");
                    String optString2 = optJSONObject2.optString("path");
                    // optInt and optBoolean give 0 and false when these keys are missing from the
                    // wechat object.
                    int optInt = optJSONObject2.optInt("miniprogramType");
                    boolean optBoolean = optJSONObject2.optBoolean("switch");
                    Intrinsics.checkExpressionValueIsNotNull(optString, "userName");
                    if ((optString.length() > 0 ? 1 : null) != null) {
                        Intrinsics.checkExpressionValueIsNotNull(optString2, "path");
                        if ((optString2.length() > 0 ? 1 : null) != null) {
                            share = new PB_Ehs_ImageSearch$MiniProgramShare();
                            share.path = optString2;
                            share.miniprogramType = optInt;
                            share.userName = optString;
                            share.switch_ = optBoolean;
                            Unit unit = Unit.INSTANCE;
                            miniProgramImgUrl = extraMap.optString("miniProgramImgUrl");
                            Intrinsics.checkExpressionValueIsNotNull(miniProgramImgUrl, "extraMap.optString(\"miniProgramImgUrl\")");
                            str = extraMap.optString("miniProgramTitle", title);
                            Intrinsics.checkExpressionValueIsNotNull(str, "extraMap.optString(\"miniProgramTitle\", title)");
                            str2 = miniProgramImgUrl;
                            title = str;
                        }
                    }
                }
            }
        }
        return new MiniProgramShareInfo(str2, title, share);
    }
}
