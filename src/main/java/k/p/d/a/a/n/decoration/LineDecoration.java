/*
 * Base class for decorations drawn under a range of text. It holds the range, an offset of 1 dp
 * below the drawing line, and an abstract draw that subclasses fill in.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import app.latex.base.common.App;
import app.latex.base.common.DensityUtils;

public abstract class LineDecoration {
    public int startIndex = 0;
    public int endIndex = 0;
    public float lineOffset = DensityUtils.dp2px(App.Companion.getContext(), 1) + 0f;

    public final int getEndIndex() {
        return endIndex;
    }

    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public final float getLineOffset() {
        return lineOffset;
    }

    public final boolean overlaps(int lineStart, int lineEnd) {
        // Both indices are inclusive: a decoration over 5 to 9 overlaps a line spanning 9 to 15
        // but not one spanning 10 to 15.
        return endIndex >= lineStart && startIndex <= lineEnd;
    }

    public abstract void draw(@NotNull Canvas c, float x, int line, float width, @NotNull String text, @NotNull Paint p);

}
