/*
 * Immutable value object for stroke appearance: colours for complete, incomplete, handwriting and
 * error-highlight strokes, plus the handwriting line width. equals, hashCode and toString cover
 * all five fields, so two configs built with the same values compare equal, hash alike and can
 * serve as map keys.
 */
package app.hanzi.loader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StrokeStyleConfig {

    public final int completeColor;
    public final int unCompleteColor;
    public final int handWritingColor;
    public final int errorHighLightColor;
    public final float handWritingWidth;

    public StrokeStyleConfig(int completeColor, int unCompleteColor, int handWritingColor, int errorHighLightColor, float handWritingWidth) {
        this.completeColor = completeColor;
        this.unCompleteColor = unCompleteColor;
        this.handWritingColor = handWritingColor;
        this.errorHighLightColor = errorHighLightColor;
        this.handWritingWidth = handWritingWidth;
    }

    public final int getCompleteColor() {
        return this.completeColor;
    }

    public final int getErrorHighLightColor() {
        return this.errorHighLightColor;
    }

    public final int getHandWritingColor() {
        return this.handWritingColor;
    }

    public final float getHandWritingWidth() {
        return this.handWritingWidth;
    }

    public final int getUnCompleteColor() {
        return this.unCompleteColor;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference short-circuits to true; null or any object of another type gives
        // false.
        if (this != obj) {
            if (obj instanceof StrokeStyleConfig) {
                StrokeStyleConfig other = (StrokeStyleConfig) obj;
                // Width is compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, consistent with Float.hashCode below.
                return this.completeColor == other.completeColor && this.unCompleteColor == other.unCompleteColor && this.handWritingColor == other.handWritingColor && this.errorHighLightColor == other.errorHighLightColor && Float.compare(this.handWritingWidth, other.handWritingWidth) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the multiplier 31; it must stay in step with equals so
        // that equal configs hash alike.
        return (((((((Integer.hashCode(this.completeColor) * 31) + Integer.hashCode(this.unCompleteColor)) * 31) + Integer.hashCode(this.handWritingColor)) * 31) + Integer.hashCode(this.errorHighLightColor)) * 31) + Float.hashCode(this.handWritingWidth);
    }

    @Override
    @NotNull
    public String toString() {
        return "StrokeStyleConfig(completeColor=" + this.completeColor + ", unCompleteColor=" + this.unCompleteColor + ", handWritingColor=" + this.handWritingColor + ", errorHighLightColor=" + this.errorHighLightColor + ", handWritingWidth=" + this.handWritingWidth + ")";
    }
}
