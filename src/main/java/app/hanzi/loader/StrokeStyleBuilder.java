/*
 * Mutable holder for stroke colours and handwriting width, with defaults black, gray, blue, red
 * and 10. Callers change the fields, then call build to get an immutable StrokeStyleConfig.
 */
package app.hanzi.loader;

import android.graphics.Color;
import org.jetbrains.annotations.NotNull;

public final class StrokeStyleBuilder {

    public int completeColor;
    public int unCompleteColor;
    public int handWritingColor;
    public float handWritingWidth;
    public int errorHighLightColor;

    public StrokeStyleBuilder() {
        this.completeColor = Color.BLACK;
        this.unCompleteColor = Color.GRAY;
        this.handWritingColor = Color.BLUE;
        this.handWritingWidth = 10.0f;
        this.errorHighLightColor = Color.RED;
    }

    @NotNull
    public final StrokeStyleConfig build() {
        // Argument order differs from field order: errorHighLightColor comes before
        // handWritingWidth, to match the StrokeStyleConfig constructor.
        return new StrokeStyleConfig(this.completeColor, this.unCompleteColor, this.handWritingColor, this.errorHighLightColor, this.handWritingWidth);
    }

}
