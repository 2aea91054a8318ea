/*
 * Holds the board's display settings (text color, line spacing, font scale, typeface, antialias
 * and several visibility and style flags) as final fields filled from the nested mutable Builder.
 * Callers set the Builder's public fields or its two setters, then build() hands the Builder
 * through the marker constructor to the copying constructor. The result is a snapshot that later
 * Builder changes do not reach.
 */
package classroom.config;

import android.graphics.Color;
import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoardConfig {
    public final int textColor;
    public final float lineSpacing;
    public final float fontScale;
    @Nullable
    public final Typeface typeface;
    public final boolean antialias;
    public final boolean visible;
    public final boolean italic;
    public final boolean underline;
    public final boolean blackboardVisible;

    public final boolean getAntialias() {
        return antialias;
    }


    public final int getTextColor() {
        return this.textColor;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final float getFontScale() {
        return this.fontScale;
    }

    public final float getLineSpacing() {
        return this.lineSpacing;
    }

    @Nullable
    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final boolean isItalic() {
        return this.italic;
    }

    public final boolean isUnderline() {
        return this.underline;
    }

    public final boolean isBlackboardVisible() {
        return this.blackboardVisible;
    }

    /**
     * Three flags come from Builder fields with other names: visible from showGrid, underline from
     * highlighted and italic from compact. So setting showGrid = false yields visible false.
     * blackboardVisible is read from the field directly, as the Builder has no getter for it.
     */
    public BoardConfig(Builder builder) {
        this.visible = builder.getVisible();
        this.lineSpacing = builder.getLineSpacing();
        this.fontScale = builder.getFontScale();
        this.typeface = builder.getTypeface();
        this.antialias = builder.getAntialias();
        this.textColor = builder.getTextColor();
        this.underline = builder.isUnderline();
        this.italic = builder.isItalic();
        this.blackboardVisible = builder.blackboardVisible;
    }

    /**
     * The marker is ignored; build() passes null and the call just delegates.
     */
    public BoardConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * A fresh Builder yields visible, antialias and blackboardVisible true, lineSpacing 1.1,
     * fontScale 1.0, underline and italic false, and a null typeface.
     */
    public static final class Builder {
        public boolean showGrid = true;

        public final boolean getVisible() {
            return showGrid;
        }

        public final boolean getAntialias() {
            return antiAlias;
        }

        public float lineSpacing = 1.1f;

        public float fontScale = 1.0f;

        public boolean antiAlias = true;

        public final boolean isUnderline() {
            return highlighted;
        }

        public final boolean isItalic() {
            return compact;
        }

        @Nullable
        public final Typeface getTypeface() {
            return typeface;
        }

        /**
         * Color.parseColor runs for each new Builder and yields a packed ARGB int.
         */
        public int textColor = Color.parseColor("#2F3E33");

        @Nullable
        public Typeface typeface;

        public final void setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
        }

        public final float getFontScale() {
            return fontScale;
        }

        public final void setFontScale(float fontScale) {
            this.fontScale = fontScale;
        }

        public final float getLineSpacing() {
            return lineSpacing;
        }

        public boolean highlighted;

        public boolean compact;

        /**
         * Whether the blackboard view starts visible; shown unless a config turns it off.
         */
        public boolean blackboardVisible = true;

        /**
         * Each call returns a new BoardConfig from the Builder's current values, so one Builder
         * can produce several configs.
         */
        @NotNull
        public final BoardConfig build() {
            return new BoardConfig(this, null);
        }

        public final int getTextColor() {
            return textColor;
        }
    }
}
