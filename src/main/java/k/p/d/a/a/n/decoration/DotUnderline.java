/*
 * Marks a segment with one dot of 2 dp radius centred under it, drawn with the caller's paint as
 * given.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

import app.latex.base.common.App;
import app.latex.base.common.DensityUtils;

public final class DotUnderline extends LineDecoration {
    public final float radius;

    public DotUnderline() {
        this.radius = DensityUtils.dp2px(App.Companion.getContext(), 2);
    }

    @Override
    public void draw(@NotNull Canvas c, float x, int line, float width, @NotNull String text, @NotNull Paint p) {
        // Adding the radius puts the circle's top edge lineOffset below line.
        float cy = (float) line + this.getLineOffset() + this.radius;
        c.drawCircle(x + width / 2, cy, this.radius, p);
    }
}
