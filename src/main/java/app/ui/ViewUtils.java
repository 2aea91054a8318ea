/*
 * Stateless static helpers for views. The font methods get typefaces through FontManager's shared
 * cache, and the click helper wraps a listener in ClickGuard for each view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;

import app.style.ClickGuard;
import app.ui.font.FontFace;
import app.ui.font.FontManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * 分散的 View 扩展函数集合。
 * 收录 Drawable 设置、颜色透明化、字体应用、批量防抖绑定等纯工具方法。
 */
public final class ViewUtils {
    /**
     * 限制 Drawable 边界为指定像素尺寸（从左上角 0,0 到 size,size）。
     */
    public static final void setDrawableBounds(@Nullable Drawable drawable, int size) {
        if (drawable != null) {
            // A null drawable is ignored.
            drawable.setBounds(0, 0, size, size);
        }
    }

    /**
     * 给颜色值添加透明度，alpha 取值范围 0~1。
     */
    public static final int withAlpha(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The low 24 bits keep RGB and the old alpha byte is dropped. alpha*255 is truncated,
        // clamped to 0..255 and shifted into the top byte. Example: 0xFF112233 with 0.5 gives 127,
        // so 0x7F112233; 1.2 gives 306, clamped to 255.
        return (color & 16777215) | (RangesKt.coerceIn((int) (alpha * 255), 0, 255) << 24);
    }

    /**
     * 获取资源中的颜色值。
     */
    public static final int getColor(@NotNull View view, @ColorRes int colorRes) {
        Intrinsics.checkNotNullParameter(view, "$this$getColor");
        return view.getResources().getColor(colorRes);
    }

    /**
     * 根据字体 ID 安全地应用字体到 TextView。
     * 字体 ID 无效时什么都不做。
     */
    public static final void applyFontIfValid(@NotNull TextView textView, int fontId) {
        Intrinsics.checkNotNullParameter(textView, "$this$applyFontIfValid");
        FontFace fromId = FontManager.INSTANCE.fromId(fontId);
        // fromId returns null for an unknown id such as 0, which leaves the current typeface in
        // place.
        if (fromId != null) {
            textView.setTypeface(FontManager.INSTANCE.getTypeface(fromId));
        }
    }

    /**
     * 根据 FontFace 枚举直接应用字体到 TextView。
     */
    public static final void applyFontIfValid(@NotNull TextView textView, @NotNull FontFace fontFace) {
        Intrinsics.checkNotNullParameter(textView, "$this$applyFontIfValid");
        Intrinsics.checkNotNullParameter(fontFace, "font");
        // Unlike the id overload, this always sets a typeface, loading it from assets if it is not
        // cached yet.
        textView.setTypeface(FontManager.INSTANCE.getTypeface(fontFace));
    }

    /**
     * 为多个控件批量绑定带防抖的点击监听器。
     */
    public static final void bindViewsAntiShake(@NotNull View.OnClickListener onClickListener, @NotNull View... views) {
        Intrinsics.checkNotNullParameter(onClickListener, "$this$bindViewsAntiShake");
        Intrinsics.checkNotNullParameter(views, "views");
        for (View view : views) {
            // Every view gets its own ClickGuard, each wrapping the same listener.
            view.setOnClickListener(new ClickGuard(onClickListener, 0, false, 6, null));
        }
    }
}
