/*
 * Turns the four style objects it owns into a view's background and, for text views, into its text
 * color list. The constructor seeds defaults and runs the whole setup at once, so the view is
 * styled as soon as the builder exists. Each later change mutates one shared style object in place
 * and then rebuilds the whole drawable tree from scratch; nothing is cached between rebuilds.
 * Direct writes to the public style fields therefore show only after the next applyBackground or
 * applyTextColor.
 */
package ui.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import ui.background.BackgroundStyle;
import ui.background.RadiusStyle;
import app.ui.style2.StrokeStyle;
import app.ui.style2.TextStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 根据 XML 属性与样式配置为 View 构建背景，并为 TextView 设置文字颜色。
 *
 * 初始化流程
 * 1. readAttributes：读取各 rv_* 属性，填充内部 backgroundStyle、strokeStyle、textStyle、radiusStyle；
 * 2. applyTextColor：若目标视图是 TextView，构建并应用 ColorStateList；
 * 3. applyBackground：构建 StateListDrawable 并设置为 View 的背景；
 *
 * configure* 方法：
 * - configureBackground：允许使用 lambda 直接修改 backgroundStyle，然后重新应用背景；
 * - configureStroke：修改描边样式并重新应用背景；
 * - configureText：修改文本颜色并更新 TextView 颜色列表；
 * - configureRadius：修改圆角并重新应用背景。
 *
 * Drawable 构建
 * - createStateListDrawable：根据 pressed/focused/disabled/selected/default 状态分别构建 Drawable；
 * - createPressedDrawable/createDisabledDrawable/createNormalDrawable：返回 GradientDrawable 并设置颜色、渐变、圆角与描边；
 * - applyCornerRadius：优先使用统一圆角（corner radius），否则应用分角值。
 *
 * 适配与兼容
 * - Android 5.0+ 且开启波纹时使用 RippleDrawable 包裹 StateListDrawable（可通过属性开关）。
 */
public final class ViewBackgroundBuilder {
    public final View view;

    public final Context context;

    public BackgroundStyle backgroundStyle;

    public TextStyle textStyle;

    public StrokeStyle strokeStyle;

    public RadiusStyle radiusStyle;

    /**
     * Set to true in the constructor, but readAttributes overwrites it with rv_isRippleEnable,
     * which defaults to false, so it stays true only when the attribute set is null.
     */
    public boolean rippleEnabled;

    public boolean isRadiusHalfHeight;

    public boolean isWidthHeightEqual;

    /**
     * 是否启用波纹
     */
    public final void setRippleEnabled(boolean rippleEnabled) {
        this.rippleEnabled = rippleEnabled;
    }

    public final void initialize(Context context, AttributeSet attrs) {
        this.readAttributes(context, attrs);
        this.applyTextColor();
        this.applyBackground();
    }

    @NotNull
    public final ViewBackgroundBuilder configureStroke(@NotNull Function1<? super StrokeStyle, Unit> block) {
        // The block gets the live StrokeStyle, so its changes persist; returning this lets
        // configure calls be chained.
        block.invoke(this.strokeStyle);
        this.applyBackground();
        return this;
    }

    @NotNull
    public final ViewBackgroundBuilder configureText(@NotNull Function1<? super TextStyle, Unit> block) {
        // Only the text colors are rebuilt; text settings feed no drawable, so the background is
        // left alone.
        block.invoke(this.textStyle);
        this.applyTextColor();
        return this;
    }

    public final StateListDrawable createStateListDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable picks the first entry whose states all match, so order matters: a
        // focused but disabled view shows the pressed look, and the empty set must come last
        // because it matches everything. Pressed, focused and selected each get their own freshly
        // built drawable.
        drawable.addState(new int[]{android.R.attr.state_pressed}, this.createPressedDrawable());
        drawable.addState(new int[]{android.R.attr.state_focused}, this.createPressedDrawable());
        drawable.addState(new int[]{-android.R.attr.state_enabled}, this.createDisabledDrawable());
        drawable.addState(new int[]{android.R.attr.state_selected}, this.createPressedDrawable());
        drawable.addState(new int[0], this.createNormalDrawable());
        return drawable;
    }

    public final boolean isRadiusHalfHeight() {
        return this.isRadiusHalfHeight;
    }

    public final boolean isWidthHeightEqual() {
        return this.isWidthHeightEqual;
    }

    public final void applyBackground() {
        Drawable drawable = (Drawable)this.createStateListDrawable();
        // Padding is saved before setBackground because assigning a background can replace the
        // view's padding with the drawable's, and it is restored right after.
        int paddingLeft = this.view.getPaddingLeft();
        int paddingTop = this.view.getPaddingTop();
        int paddingRight = this.view.getPaddingRight();
        int paddingBottom = this.view.getPaddingBottom();
        // RippleDrawable exists from API 21; below that, or with ripple off, the plain state list
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.rippleEnabled) {
            drawable = (Drawable)(new RippleDrawable(this.createRippleColorList(), drawable, (Drawable)null));
        }

        this.view.setBackground(drawable);
        this.view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Sets the normal background colour and applies the background again (ChooseSearchModeView
     * paints its page point this way).
     */
    public final void setBackgroundColor(int color) {
        // Writes the field directly; this color shows in the normal state only while no normal
        // gradient is set, and it also becomes the solid pressed color while colorPressed is
        // unset.
        this.backgroundStyle.colorNormal = color;
        this.applyBackground();
    }

    public final void applyTextColor() {
        // Views that are not TextViews are skipped, so configureText on a plain View changes only
        // TextStyle.
        TextView textView = (TextView)(this.view instanceof TextView ? this.view : null);
        if (textView != null) {
            ColorStateList colors = this.createTextColorList(this.textStyle.resolveNormalTextColor(textView), this.textStyle.resolvePressedTextColor(textView), this.textStyle.resolveDisableTextColor(textView));
            textView.setTextColor(colors);
        }

    }

    /**
     * 读取 XML 属性（rv_*）
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The reads below take an index into this array, not an attribute id, so every number
            // depends on the order of these entries; for example, 29 is the thirtieth entry,
            // rv_strokeColor.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_colorDisable, R.attr.rv_colorDisableEnd, R.attr.rv_colorDisableStart, R.attr.rv_colorDisableText, R.attr.rv_colorNormal, R.attr.rv_colorNormalEnd, R.attr.rv_colorNormalStart, R.attr.rv_colorNormalText, R.attr.rv_colorPressed, R.attr.rv_colorPressedEnd, R.attr.rv_colorPressedStart, R.attr.rv_colorPressedText, R.attr.rv_colorRippleNormal, R.attr.rv_colorRipplePressed, R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_gradientOrientation, R.attr.rv_isRadiusHalfHeight, R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_radius_BL, R.attr.rv_radius_BR, R.attr.rv_radius_TL, R.attr.rv_radius_TR, R.attr.rv_strokeColor, R.attr.rv_strokeDisableColor, R.attr.rv_strokePressColor, R.attr.rv_strokeWidth, R.attr.rv_textPressColor});
            byte strokeColorIndex = 29;
            byte strokePressColorIndex = 31;
            byte strokeDisableColorIndex = 30;
            byte strokeWidthIndex = 32;
            // Each stroke default chains to the value just read: the press color defaults to the
            // stroke color, and the disable color defaults to the press color.
            this.strokeStyle.setStrokeColor(array.getColor(strokeColorIndex, this.strokeStyle.getStrokeColor()));
            this.strokeStyle.setStrokePressColor(array.getColor(strokePressColorIndex, this.strokeStyle.getStrokeColor()));
            this.strokeStyle.setStrokeDisableColor(array.getColor(strokeDisableColorIndex, this.strokeStyle.getStrokePressColor()));
            this.strokeStyle.setStrokeWidth(array.getDimension(strokeWidthIndex, this.strokeStyle.getStrokeWidth()));
            this.textStyle.setNormalTextColor(array.getColor(9, this.textStyle.getNormalTextColor()));
            // The pressed text color defaults to the normal text color read on the line before.
            this.textStyle.setPressedTextColor(array.getColor(13, this.textStyle.getNormalTextColor()));
            this.textStyle.setDisableTextColor(array.getColor(5, this.textStyle.getDisableTextColor()));
            // Order matters: colorPressed defaults to the colorNormal just read, and colorDisable
            // defaults to that pressed value, so setting only rv_colorNormal gives all three
            // states that color.
            this.backgroundStyle.setColorNormal(array.getColor(6, this.backgroundStyle.getColorNormal()));
            this.backgroundStyle.setColorPressed(array.getColor(10, this.backgroundStyle.getColorNormal()));
            this.backgroundStyle.setColorDisable(array.getColor(2, this.backgroundStyle.getColorPressed()));
            this.backgroundStyle.setColorNormalStart(array.getColor(8, this.backgroundStyle.getColorNormalStart()));
            this.backgroundStyle.setColorNormalEnd(array.getColor(7, this.backgroundStyle.getColorNormalEnd()));
            this.backgroundStyle.setColorPressedStart(array.getColor(12, this.backgroundStyle.getColorPressedStart()));
            this.backgroundStyle.setColorPressedEnd(array.getColor(11, this.backgroundStyle.getColorPressedEnd()));
            // A missing orientation reads as 0, which setGradientOrientation maps to LEFT_RIGHT.
            int orientation = array.getInt(21, 0);
            this.backgroundStyle.setGradientOrientation(orientation);
            // Ripple defaults are resolved after the normal and pressed colors are read and then
            // stored, so a missing ripple attribute freezes that fallback into the field; later
            // changes to colorNormal no longer reach the ripple.
            this.backgroundStyle.setColorRippleNormal(array.getColor(14, this.backgroundStyle.getColorRippleNormalOrFallback()));
            this.backgroundStyle.setColorRipplePressed(array.getColor(15, this.backgroundStyle.getColorRipplePressedOrFallback()));
            this.backgroundStyle.setColorDisableStart(array.getColor(4, this.backgroundStyle.getColorDisableStart()));
            this.backgroundStyle.setColorDisableEnd(array.getColor(3, this.backgroundStyle.getColorDisableEnd()));
            // A missing radius reads as 0, and a uniform radius of exactly 0 makes
            // applyCornerRadius use the per-corner values instead.
            this.radiusStyle.setCornerRadius(array.getDimension(16, 0.0F));
            this.radiusStyle.setRadiusTL(array.getDimension(27, 0.0F));
            this.radiusStyle.setRadiusTR(array.getDimension(28, 0.0F));
            this.radiusStyle.setRadiusBR(array.getDimension(26, 0.0F));
            this.radiusStyle.setRadiusBL(array.getDimension(25, 0.0F));
            this.rippleEnabled = array.getBoolean(23, false);
            this.isRadiusHalfHeight = array.getBoolean(22, false);
            this.isWidthHeightEqual = array.getBoolean(24, false);
            // The TypedArray is recycled once all values are copied out, and it is not touched
            // afterwards.
            array.recycle();
        }
    }

    public final Drawable createPressedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        this.applyCornerRadius(drawable);
        // The check uses the normal pair, not the pressed pair, so a pressed gradient appears only
        // when a normal gradient exists; its ends then fall back to the normal ends or gray.
        if (this.backgroundStyle.hasNormalGradient()) {
            drawable.setOrientation(this.backgroundStyle.getGradientOrientation());
            drawable.setColors(new int[]{this.backgroundStyle.getColorPressedStartOrFallback(), this.backgroundStyle.getColorPressedEndOrFallback()});
        } else {
            drawable.setColor(this.backgroundStyle.getSolidPressedColor());
        }

        // Stroke width is truncated to whole pixels; for example, 1.8 becomes 1.
        drawable.setStroke((int)this.strokeStyle.getStrokeWidth(), this.strokeStyle.resolvePressColor());
        return (Drawable)drawable;
    }

    public final ColorStateList createRippleColorList() {
        // states and colors are parallel arrays: pressed, focused and activated share the pressed
        // ripple color, and the final empty set catches every other state with the normal color.
        int[][] states = new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_activated}, new int[0]};
        int normalColor = this.backgroundStyle.getColorRippleNormalOrFallback();
        int pressedColor = this.backgroundStyle.getColorRipplePressedOrFallback();
        int[] colors = new int[]{pressedColor, pressedColor, pressedColor, normalColor};
        return new ColorStateList(states, colors);
    }

    @NotNull
    public final ViewBackgroundBuilder configureRadius(@NotNull Function1<? super RadiusStyle, Unit> block) {
        block.invoke(this.radiusStyle);
        this.applyBackground();
        return this;
    }

    public final GradientDrawable createNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        this.applyCornerRadius(drawable);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke((int)this.strokeStyle.getStrokeWidth(), this.strokeStyle.getResolveStrokeColor());
        if (this.backgroundStyle.hasNormalGradient()) {
            drawable.setOrientation(this.backgroundStyle.getGradientOrientation());
            // Both ends are known to be set here, so they are used directly without the fallback
            // chain the pressed drawable needs.
            drawable.setColors(new int[]{this.backgroundStyle.getColorNormalStart(), this.backgroundStyle.getColorNormalEnd()});
        } else {
            drawable.setColor(this.backgroundStyle.getSolidNormalColor());
        }

        return drawable;
    }

    @NotNull
    public final ViewBackgroundBuilder configureBackground(@NotNull Function1<? super BackgroundStyle, Unit> block) {
        block.invoke(this.backgroundStyle);
        this.applyBackground();
        return this;
    }

    public final Drawable createDisabledDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        this.applyCornerRadius(drawable);
        // The disabled gradient depends only on its own pair; without it the solid chain disabled,
        // pressed, normal, gray applies.
        if (this.backgroundStyle.hasDisableGradient()) {
            drawable.setOrientation(this.backgroundStyle.getGradientOrientation());
            drawable.setColors(new int[]{this.backgroundStyle.getColorDisableStart(), this.backgroundStyle.getColorDisableEnd()});
        } else {
            drawable.setColor(this.backgroundStyle.getColorDisableOrFallback());
        }

        drawable.setStroke((int)this.strokeStyle.getStrokeWidth(), this.strokeStyle.getResolveDisableColor());
        return (Drawable)drawable;
    }

    public final void applyCornerRadius(GradientDrawable drawable) {
        // Any non-zero uniform radius, negative included, overrides all four corners; only exactly
        // 0 switches to per-corner radii.
        if (this.radiusStyle.getCornerRadius() != 0.0F) {
            drawable.setCornerRadius(this.radiusStyle.getCornerRadius());
        } else {
            float topLeft = this.radiusStyle.getRadiusTL();
            float topRight = this.radiusStyle.getRadiusTR();
            float bottomRight = this.radiusStyle.getRadiusBR();
            float bottomLeft = this.radiusStyle.getRadiusBL();
            // setCornerRadii takes an x and a y radius per corner, clockwise from top-left, so
            // each value appears twice; for example, TL 8 and BR 4 give {8,8,0,0,4,4,0,0}.
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        }

    }

    public final ColorStateList createTextColorList(int normalColor, int pressedColor, int disableColor) {
        int[] colors = new int[]{pressedColor, disableColor, normalColor};
        // The pressed text color also needs the enabled state, so a pressed but disabled view
        // falls through to the disabled entry; the final empty set is the default, and colors
        // pairs index by index with states.
        int[][] states = new int[][]{{android.R.attr.state_pressed, android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, new int[0]};
        return new ColorStateList(states, colors);
    }

    public ViewBackgroundBuilder(@NotNull View view, @NotNull Context context, @Nullable AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // Mask 8191 makes every color equal the Integer.MAX_VALUE sentinel, so all background
        // colors start unset until attributes or configure calls fill them.
        this.backgroundStyle = new BackgroundStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (GradientDrawable.Orientation)null, 0, 0, 8191, (DefaultConstructorMarker)null);
        this.textStyle = new TextStyle();
        this.strokeStyle = new StrokeStyle();
        this.radiusStyle = new RadiusStyle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, (DefaultConstructorMarker)null);
        this.rippleEnabled = true;
        // Runs last, after every style object exists, because reading attributes writes into them;
        // the view is styled before the constructor returns.
        this.initialize(this.context, attrs);
    }
}
