/*
 * Draws two parallel underlines under a segment, using a 1.5 dp stroke width that is set on the
 * paint passed in.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import app.latex.base.common.App;
import app.latex.base.common.DensityUtils;

public final class DoubleUnderline extends LineDecoration {
    public float strokeWidth = DensityUtils.dp2px(App.Companion.getContext(), 1.5F) + 0f;
    public float gap = DensityUtils.dp2px(App.Companion.getContext(), 2.0F) + 0F;

    @Override
    public void draw(@NotNull Canvas c, float x, int line, float width, @NotNull String text, @NotNull Paint p) {
        p.setStrokeWidth(this.strokeWidth);
        float bottom = (float) line + this.getLineOffset() + this.strokeWidth / 2.0F;
        float right = x + width;
        c.drawLine(x, bottom, right, bottom, p);
        // The second line's centre is gap below the first, so with 1.5 dp strokes and a 2 dp gap
        // the two lines leave 0.5 dp of space between them.
        c.drawLine(x, bottom + this.gap, right, bottom + this.gap, p);
    }
}
