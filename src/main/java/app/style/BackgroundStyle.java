/*
 * Holds the colors a button background uses for its normal, pressed and disabled states: a solid
 * color for each, a start/end gradient pair for each, one shared gradient orientation and two
 * ripple colors. fallbackColor acts as a sentinel, so any color field equal to it counts as unset.
 * The has*Gradient checks and the resolve* fallback chains compare against it to pick a gradient,
 * borrow another state's color, or end at a constant. ButtonBackgroundDrawable fills the fields
 * from XML attributes and reads them back through these methods. equals and hashCode cover all
 * thirteen fields.
 */
package app.style;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundStyle {
    public int disabledColor;
    public int disabledEndColor;
    public int disabledStartColor;

    /**
     * The "unset" sentinel. It is Integer.MAX_VALUE when defaulted, so a real color with that
     * exact value would also read as unset.
     */
    public final int fallbackColor;
    /**
     * A single orientation shared by all three gradient states; it never holds null, because the
     * constructor and setter reject null.
     */
    @NotNull
    public GradientDrawable.Orientation gradientOrientation;

    public int normalColor;
    public int normalEndColor;
    public int normalStartColor;
    public int pressedColor;
    public int pressedEndColor;
    public int pressedStartColor;
    /**
     * The ripple colors have no getters and are read only through the resolveRipple* methods.
     */
    public int rippleNormalColor;


    public int ripplePressedColor;


    public final void setDisabledColor(int disabledColor) {
        this.disabledColor = disabledColor;
    }

    public final void setDisabledEndColor(int disabledEndColor) {
        this.disabledEndColor = disabledEndColor;
    }

    public final void setDisabledStartColor(int disabledStartColor) {
        this.disabledStartColor = disabledStartColor;
    }

    /**
     * Rejects null, which keeps the orientation field non-null.
     */
    public final void setGradientOrientation(@NotNull GradientDrawable.Orientation orientation) {
        Intrinsics.checkParameterIsNotNull(orientation, "<set-?>");
        this.gradientOrientation = orientation;
    }

    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public final void setNormalEndColor(int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public final void setNormalStartColor(int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    public final void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    public final void setPressedEndColor(int pressedEndColor) {
        this.pressedEndColor = pressedEndColor;
    }

    public final void setPressedStartColor(int pressedStartColor) {
        this.pressedStartColor = pressedStartColor;
    }

    public final void setRippleNormalColor(int rippleNormalColor) {
        this.rippleNormalColor = rippleNormalColor;
    }

    public final void setRipplePressedColor(int ripplePressedColor) {
        this.ripplePressedColor = ripplePressedColor;
    }

    public final int getDisabledEndColor() {
        return this.disabledEndColor;
    }

    public final int getDisabledStartColor() {
        return this.disabledStartColor;
    }

    public final int getNormalColor() {
        return this.normalColor;
    }

    public final int getNormalEndColor() {
        return this.normalEndColor;
    }

    public final int getNormalStartColor() {
        return this.normalStartColor;
    }

    public final int getPressedEndColor() {
        return this.pressedEndColor;
    }

    public final int getPressedStartColor() {
        return this.pressedStartColor;
    }


    public BackgroundStyle(int fallbackColor, @ColorInt int normalColor, @ColorInt int pressedColor, @ColorInt int disabledColor, @ColorInt int normalStartColor, @ColorInt int normalEndColor, @ColorInt int pressedStartColor, @ColorInt int pressedEndColor, @ColorInt int disabledStartColor, @ColorInt int disabledEndColor, @NotNull GradientDrawable.Orientation orientation, @ColorInt int rippleNormalColor, @ColorInt int ripplePressedColor) {
        Intrinsics.checkParameterIsNotNull(orientation, "gradientOrientation");
        this.fallbackColor = fallbackColor;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.disabledColor = disabledColor;
        this.normalStartColor = normalStartColor;
        this.normalEndColor = normalEndColor;
        this.pressedStartColor = pressedStartColor;
        this.pressedEndColor = pressedEndColor;
        this.disabledStartColor = disabledStartColor;
        this.disabledEndColor = disabledEndColor;
        this.gradientOrientation = orientation;
        this.rippleNormalColor = rippleNormalColor;
        this.ripplePressedColor = ripplePressedColor;
    }

    /**
     * Maps indices 0 to 7 onto the eight gradient directions, so index 4 gives TR_BL. Any other
     * value, negatives included, falls back to LEFT_RIGHT instead of throwing.
     */
    public final void setOrientationFromIndex(int index) {
        GradientDrawable.Orientation orientation;
        switch (index) {
            case 0:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
        }
        this.gradientOrientation = orientation;
    }


    /**
     * Mask 8191 is 2^13 - 1, which sets all thirteen default bits. Fallback therefore becomes
     * Integer.MAX_VALUE, every color copies that sentinel, and the null orientation is replaced
     * with LEFT_RIGHT.
     */
    public BackgroundStyle() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 8191, null);
    }

    /**
     * A gradient is used only when both ends are set; if just one end is set, this returns false
     * and the solid color is used instead.
     */
    public final boolean hasDisabledGradient() {
        int disabledStart = this.disabledStartColor;
        int fallback = this.fallbackColor;
        return (disabledStart == fallback || this.disabledEndColor == fallback) ? false : true;
    }

    public final boolean hasNormalGradient() {
        int normalStart = this.normalStartColor;
        int fallback = this.fallbackColor;
        return (normalStart == fallback || this.normalEndColor == fallback) ? false : true;
    }

    public final boolean hasPressedGradient() {
        int pressedStart = this.pressedStartColor;
        int fallback = this.fallbackColor;
        return (pressedStart == fallback || this.pressedEndColor == fallback) ? false : true;
    }

    /**
     * Falls back from disabled to pressed, then to normal, then to the constant -7829368. For
     * example, with only normal set to X, the result is X.
     */
    public final int resolveDisabledColor() {
        int disabled = this.disabledColor;
        int fallback = this.fallbackColor;
        return disabled != fallback ? disabled : this.pressedColor != fallback ? this.pressedColor : this.normalColor != fallback ? this.normalColor : -7829368;
    }

    /**
     * Has no chain: an unset normal color resolves straight to 0.
     */
    public final int resolveNormalColor() {
        int normal = this.normalColor;
        return normal != this.fallbackColor ? normal : 0;
    }

    /**
     * The end and start colors resolve independently, so the start may come from the pressed pair
     * while the end comes from the normal pair.
     */
    public final int resolvePressedEndColor() {
        int pressedEnd = this.pressedEndColor;
        int fallback = this.fallbackColor;
        return pressedEnd != fallback ? pressedEnd : this.normalEndColor != fallback ? this.normalEndColor : -7829368;
    }

    /**
     * Falls back from pressed start to normal start, then to -7829368.
     */
    public final int resolvePressedStartColor() {
        int pressedStart = this.pressedStartColor;
        int fallback = this.fallbackColor;
        return pressedStart != fallback ? pressedStart : this.normalStartColor != fallback ? this.normalStartColor : -7829368;
    }

    /**
     * Falls back from the ripple normal color to normal start, then to normal, then to -7829368.
     */
    public final int resolveRippleNormalColor() {
        int rippleNormal = this.rippleNormalColor;
        int fallback = this.fallbackColor;
        return rippleNormal != fallback ? rippleNormal : this.normalStartColor != fallback ? this.normalStartColor : this.normalColor != fallback ? this.normalColor : -7829368;
    }

    /**
     * Falls back from pressed to normal, then to 0. ButtonBackgroundDrawable also uses this as the
     * default when reading the pressed attribute.
     */
    public final int resolvePressedColor() {
        int pressed = this.pressedColor;
        int fallback = this.fallbackColor;
        return pressed != fallback ? pressed : this.normalColor != fallback ? this.normalColor : 0;
    }

    /**
     * Falls back from the ripple pressed color to pressed start, then to pressed, then to
     * -7829368.
     */
    public final int resolveRipplePressedColor() {
        int ripplePressed = this.ripplePressedColor;
        int fallback = this.fallbackColor;
        return ripplePressed != fallback ? ripplePressed : this.pressedStartColor != fallback ? this.pressedStartColor : this.pressedColor != fallback ? this.pressedColor : -7829368;
    }

    @NotNull
    public final GradientDrawable.Orientation getGradientOrientation() {
        return this.gradientOrientation;
    }

    /**
     * Bit i of mask replaces parameter i with its default. Fallback defaults to Integer.MAX_VALUE;
     * normal, the gradient ends and the ripples default to that fallback; pressed and disabled
     * default to the normal value as it stands after its own bit is applied. For example, mask 4
     * with normal 7 makes pressed 7. Mask 8190 with fallback 5 makes every color 5.
     */
    public BackgroundStyle(int fallbackColor, int normalColor, int pressedColor, int disabledColor, int normalStartColor, int normalEndColor, int pressedStartColor, int pressedEndColor, int disabledStartColor, int disabledEndColor, GradientDrawable.Orientation orientation, int rippleNormalColor, int ripplePressedColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor), ((mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : normalColor), ((mask & 4) != 0 ? ((mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : normalColor) : pressedColor), ((mask & 8) != 0 ? ((mask & 2) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : normalColor) : disabledColor), ((mask & 16) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : normalStartColor), ((mask & 32) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : normalEndColor), ((mask & 64) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : pressedStartColor), ((mask & 128) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : pressedEndColor), ((mask & 256) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : disabledStartColor), ((mask & 512) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : disabledEndColor), ((mask & 1024) != 0 ? GradientDrawable.Orientation.LEFT_RIGHT : orientation), ((mask & 2048) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : rippleNormalColor), ((mask & 4096) != 0 ? ((mask & 1) != 0 ? Integer.MAX_VALUE : fallbackColor) : ripplePressedColor));
    }

    @Override
    @NotNull
    public String toString() {
        // The labels use the color* spelling of the attribute names rather than the field names.
        StringBuilder sb = new StringBuilder("BackgroundStyle(colorFallback=");
        sb.append(this.fallbackColor);
        sb.append(", colorNormal=");
        sb.append(this.normalColor);
        sb.append(", colorPressed=");
        sb.append(this.pressedColor);
        sb.append(", colorDisable=");
        sb.append(this.disabledColor);
        sb.append(", colorNormalStart=");
        sb.append(this.normalStartColor);
        sb.append(", colorNormalEnd=");
        sb.append(this.normalEndColor);
        sb.append(", colorPressedStart=");
        sb.append(this.pressedStartColor);
        sb.append(", colorPressedEnd=");
        sb.append(this.pressedEndColor);
        sb.append(", colorDisableStart=");
        sb.append(this.disabledStartColor);
        sb.append(", colorDisableEnd=");
        sb.append(this.disabledEndColor);
        sb.append(", gradientOrientation=");
        sb.append(this.gradientOrientation);
        sb.append(", colorRippleNormal=");
        sb.append(this.rippleNormalColor);
        sb.append(", colorRipplePressed=");
        sb.append(this.ripplePressedColor);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A same-reference check short-circuits to true. Otherwise, null or any other type gives
        // false, and the fields are compared in declaration order, with the first mismatch
        // returning false.
        if (this != obj) {
            if (obj instanceof BackgroundStyle) {
                BackgroundStyle backgroundStyle = (BackgroundStyle) obj;
                if (this.fallbackColor == backgroundStyle.fallbackColor) {
                    int normal = this.normalColor;
                    if (normal == backgroundStyle.normalColor) {
                        int pressed = this.pressedColor;
                        if (pressed == backgroundStyle.pressedColor) {
                            int disabled = this.disabledColor;
                            if (disabled == backgroundStyle.disabledColor) {
                                int normalStart = this.normalStartColor;
                                if (normalStart == backgroundStyle.normalStartColor) {
                                    int normalEnd = this.normalEndColor;
                                    if (normalEnd == backgroundStyle.normalEndColor) {
                                        int pressedStart = this.pressedStartColor;
                                        if (pressedStart == backgroundStyle.pressedStartColor) {
                                            int pressedEnd = this.pressedEndColor;
                                            if (pressedEnd == backgroundStyle.pressedEndColor) {
                                                int disabledStart = this.disabledStartColor;
                                                if (disabledStart == backgroundStyle.disabledStartColor) {
                                                    int disabledEnd = this.disabledEndColor;
                                                    if (disabledEnd == backgroundStyle.disabledEndColor && Intrinsics.areEqual(this.gradientOrientation, backgroundStyle.gradientOrientation)) {
                                                        int rippleNormal = this.rippleNormalColor;
                                                        if (rippleNormal == backgroundStyle.rippleNormalColor) {
                                                            int ripplePressed = this.ripplePressedColor;
                                                            if (ripplePressed == backgroundStyle.ripplePressedColor) {
                                                                return true;
                                                            }
                                                            return false;
                                                        }
                                                        return false;
                                                    }
                                                    return false;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields, in the same order as equals, with the usual 31 multiplier, so
        // equal objects hash equally.
        int hashCode = (((((((((Integer.hashCode(this.fallbackColor) * 31 + Integer.hashCode(this.normalColor)) * 31 + Integer.hashCode(this.pressedColor)) * 31
                + Integer.hashCode(this.disabledColor)) * 31 + Integer.hashCode(this.normalStartColor)) * 31 + Integer.hashCode(this.normalEndColor)) * 31
                + Integer.hashCode(this.pressedStartColor)) * 31 + Integer.hashCode(this.pressedEndColor)) * 31 + Integer.hashCode(this.disabledStartColor)) * 31
                + Integer.hashCode(this.disabledEndColor)) * 31;
        GradientDrawable.Orientation orientation = this.gradientOrientation;
        return ((hashCode + (orientation != null ? orientation.hashCode() : 0)) * 31 + Integer.hashCode(this.rippleNormalColor)) * 31 + Integer.hashCode(this.ripplePressedColor);
    }
}
