/*
 * Resolves font ids to FontFace constants and FontFace constants to Typeface objects. getTypeface
 * maps the face to an asset path with getFontPath, then getCachedTypeface checks the static
 * typefaceCache keyed by that path. On a miss, it loads the font from the application's assets
 * through loadTypeface and stores the result. Later requests for the same face return the same
 * Typeface object.
 */
package app.ui.font;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.fenrozo.common.utility.context.BaseApplication;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * 字体管理器：加载+缓存
 */
public final class FontManager {
    @NotNull
    public static final FontManager INSTANCE = new FontManager();
    /**
     * Shared by all callers and never cleared here, so once a path loads, its Typeface is reused
     * for the rest of the process.
     */
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * 根据字体 ID 查找对应的 FontFace 枚举，找不到返回 null。
     */
    @Nullable
    public final FontFace fromId(int id) {
        // Checks run in declaration order. Ids 1 to 9 map to their constants (5 gives
        // Roboto_Medium), and any other id, such as 0, gives null.
        if (id == FontFace.FZLanTingHei_H_GBK.getId()) {
            return FontFace.FZLanTingHei_H_GBK;
        }
        if (id == FontFace.FZLanTingHeiS_DB1_GB.getId()) {
            return FontFace.FZLanTingHeiS_DB1_GB;
        }
        if (id == FontFace.FZLanTingHei_R_GBK.getId()) {
            return FontFace.FZLanTingHei_R_GBK;
        }
        if (id == FontFace.Roboto_Regular.getId()) {
            return FontFace.Roboto_Regular;
        }
        if (id == FontFace.Roboto_Medium.getId()) {
            return FontFace.Roboto_Medium;
        }
        if (id == FontFace.Roboto_Black.getId()) {
            return FontFace.Roboto_Black;
        }
        if (id == FontFace.Geometr706_Md_BT_Medium.getId()) {
            return FontFace.Geometr706_Md_BT_Medium;
        }
        if (id == FontFace.Geometr706_Md_BT_Black.getId()) {
            return FontFace.Geometr706_Md_BT_Black;
        }
        if (id == FontFace.FZNewKai_Z03S.getId()) {
            return FontFace.FZNewKai_Z03S;
        }
        return null;
    }

    /**
     * 获取字体 Typeface，命中缓存直接取用，没有的话从 assets 加载。
     */
    @NotNull
    public final Typeface getTypeface(@NotNull FontFace fontFace) {
        Intrinsics.checkNotNullParameter(fontFace, "font");
        return getCachedTypeface(getFontPath(fontFace));
    }

    public final Typeface getCachedTypeface(String fontPath) {
        HashMap<String, Typeface> hashMap = typefaceCache;
        // Stored values are never null because loadTypeface throws rather than return null, so
        // null here means a cache miss.
        Typeface typeface = hashMap.get(fontPath);
        if (typeface == null) {
            typeface = INSTANCE.loadTypeface(fontPath);
            hashMap.put(fontPath, typeface);
        }
        return typeface;
    }

    public final String getFontPath(FontFace fontFace) {
        switch (fontFace) {
            case FZLanTingHei_H_GBK:
                return "fonts/FZLTTHK.TTF";
            case FZLanTingHeiS_DB1_GB:
                return "fonts/FZLTZCHJW.TTF";
            case FZLanTingHei_R_GBK:
                return "fonts/FZLTHK.TTF";
            case Roboto_Regular:
                return "fonts/Roboto-Regular.ttf";
            case Roboto_Medium:
                return "fonts/Roboto-Medium.ttf";
            case Roboto_Black:
                return "fonts/Roboto-Black.ttf";
            case Geometr706_Md_BT_Medium:
                return "fonts/Geometr706-Medium.TTF";
            case Geometr706_Md_BT_Black:
                return "fonts/Geometr706-Black.TTF";
            case FZNewKai_Z03S:
                return "fonts/FZXKTJW.TTF";
            default:
                // Reached only by a FontFace constant with no case here. A new constant needs a
                // path added above and a check in fromId.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Typeface loadTypeface(String fontPath) {
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        // createFromAsset throws if the asset cannot be found, and in that case nothing is cached.
        Typeface typeface = Typeface.createFromAsset(resources.getAssets(), fontPath);
        Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.createFromAsset…sources.assets, fontPath)");
        return typeface;
    }
}
