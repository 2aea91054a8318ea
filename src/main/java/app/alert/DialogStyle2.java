/*
 * Holds the optional style parts for one dialog, along with one static set of default styles built
 * once in the static initializer. The instance fields start null, and windowStyle is the only one
 * with a setter; DialogDslKt seeds it from the default window style when a caller first asks for
 * it. The defaults are public static fields, so every reader sees the same objects and any change
 * to them affects every later dialog. The nested Defaults accessor only reads those statics.
 */
package app.alert;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.style.ButtonStyle;
import app.ui.style.IconStyle;
import app.ui.style.TextStyle;
import app.ui.style.ViewStyle;
import app.ui.border.RoundedRectDrawable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogStyle2 {

    /**
     * Null until set through setWindowStyle; DialogDslKt.windowStyle fills it on first use.
     */
    @Nullable
    public DialogStyle windowStyle;

    @Nullable
    public IconStyle background;

    @Nullable
    public TextStyle textStyle;

    @Nullable
    public TextStyle iconStyle;

    @Nullable
    public ButtonStyle rippleStyle;

    @Nullable
    public ButtonStyle borderStyle;

    @Nullable
    public ButtonStyle hoverStyle;

    /**
     * Single accessor instance; its getters return the static default fields directly instead of
     * copies.
     */
    @NotNull
    public static final Defaults defaults = new Defaults(null);


    /**
     * Assigned once in the static initializer below but not final, so code can replace it later.
     */
    @NotNull
    public static DialogStyle defaultWindowStyle;

    @NotNull
    public static IconStyle defaultBackground;

    @NotNull
    public static TextStyle defaultCheckedStyle;

    @NotNull
    public static TextStyle defaultTextColor;

    @NotNull
    public static ButtonStyle defaultPressedStyle;

    @NotNull
    public static ButtonStyle defaultDisabledStyle;

    static {
        // Builds the shared default window style. Its size setters receive style resource ids
        // taken from R.style.
        DialogStyle style = new DialogStyle();
        style.setHeight(R.style.alertWindowAnimBottom);
        style.setWidth(R.style.alertWindowAnimCenter);
        // The drawable's radius argument is 12 converted by toPixels with unit argument 1.
        style.setBackground(new RoundedRectDrawable((int) 4294967295L, 0, 0,
                ViewStyle.Companion.toPixels(Float.valueOf(12.0F), 1), 0.0F, 0, 0, 0, 244, null));
        defaultWindowStyle = style;
        defaultBackground = new IconStyle();
        TextStyle checkedStyle = new TextStyle();
        checkedStyle.setBold(true);
        defaultCheckedStyle = checkedStyle;
        TextStyle textColorStyle = new TextStyle();
        textColorStyle.setLineSpacingMultiplier(1.2F);
        textColorStyle.setTextColor2((int) 4287599252L);
        defaultTextColor = textColorStyle;
        ButtonStyle pressedStyle = new ButtonStyle();
        pressedStyle.setButtonWidth(ViewStyle.Companion.toPixels(Float.valueOf(1.0F), 1));
        // This one value serves as the pressed style's button height and as the disabled style's
        // left margin, so changing it changes both.
        int accentColor = (int) 4279862527L;
        pressedStyle.setButtonHeight(accentColor);
        pressedStyle.setMarginTop(437880063);
        defaultPressedStyle = pressedStyle;
        ButtonStyle disabledStyle = new ButtonStyle();
        disabledStyle.setMarginLeft(accentColor);
        disabledStyle.setMarginTop((int) 4279924190L);
        disabledStyle.setMarginRight(1712948479);
        defaultDisabledStyle = disabledStyle;
    }


    /**
     * Stateless accessor for the static defaults; both constructors do nothing beyond creating the
     * object.
     */
    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ButtonStyle getDefaultPressedStyle() {
            return DialogStyle2.defaultPressedStyle;
        }

        @NotNull
        public final ButtonStyle getDefaultDisabledStyle() {
            return DialogStyle2.defaultDisabledStyle;
        }

        @NotNull
        public final TextStyle getDefaultTextColor() {
            return DialogStyle2.defaultTextColor;
        }

        @NotNull
        public final IconStyle getDefaultBackground() {
            return DialogStyle2.defaultBackground;
        }

        @NotNull
        public final TextStyle getDefaultCheckedStyle() {
            return DialogStyle2.defaultCheckedStyle;
        }

        @NotNull
        public final DialogStyle getDefaultWindowStyle() {
            return DialogStyle2.defaultWindowStyle;
        }
    }


    /**
     * Like the other getters, returns null until the field is set. Apart from windowStyle, these
     * fields can only be set by writing the public field directly.
     */
    @Nullable
    public final DialogStyle getWindowStyle() {
        return this.windowStyle;
    }

    @Nullable
    public final TextStyle getIconStyle() {
        return this.iconStyle;
    }

    @Nullable
    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    @Nullable
    public final IconStyle getBackground() {
        return this.background;
    }

    @Nullable
    public final ButtonStyle getBorderStyle() {
        return this.borderStyle;
    }

    @Nullable
    public final ButtonStyle getHoverStyle() {
        return this.hoverStyle;
    }

    @Nullable
    public final ButtonStyle getRippleStyle() {
        return this.rippleStyle;
    }

    public final void setWindowStyle(@Nullable DialogStyle dialogStyle) {
        this.windowStyle = dialogStyle;
    }
}
