/*
 * Draws a dashed underline under a text segment with a stroke paint that is copied from the
 * caller's paint and cached on first use. The defaults are a 1.5 dp stroke with 2 dp dashes and 2
 * dp gaps.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import org.jetbrains.annotations.NotNull;

import app.latex.base.common.App;
import app.latex.base.common.DensityUtils;

public class DashedLine extends LineDecoration {
    public Paint dashPaint;
    public float strokeWidth;
    public float dashOn;
    public float dashOff;
    /**
     * Reused across draws and reset each time, so only the current segment's line is stroked.
     */
    public final Path path;

    public DashedLine() {
        this.strokeWidth = DensityUtils.dp2px(App.Companion.getContext(), 1.5F);
        this.dashOn = (float) DensityUtils.dp2px(App.Companion.getContext(), 2);
        this.dashOff = (float) DensityUtils.dp2px(App.Companion.getContext(), 2);
        this.path = new Path();
    }

    /**
     * Dash lengths are read only when the dash paint is first built, so changes made after the
     * first draw have no effect.
     */
    public final void setDashOn(float dashOn) {
        this.dashOn = dashOn;
    }

    public final void setDashOff(float dashOff) {
        this.dashOff = dashOff;
    }

    @Override
    public void draw(@NotNull Canvas c, float x, int line, float width, @NotNull String text, @NotNull Paint p) {
        // The y is shifted by half the stroke width so the stroke's top edge sits lineOffset below
        // line; with a 1.5 dp stroke the centre moves 0.75 dp lower.
        this.path.reset();
        this.path.moveTo(x, (float) line + this.getLineOffset() + this.strokeWidth / 2.0F);
        this.path.lineTo(x + width, (float) line + this.getLineOffset() + this.strokeWidth / 2.0F);
        c.drawPath(this.path, this.getDashPaint(p));
    }

    // created once from the first paint and reused afterwards
    public final Paint getDashPaint(Paint p) {
        if (this.dashPaint == null) {
            this.dashPaint = new TextPaint(p);
            Paint paint = this.dashPaint;
            paint.setStyle(Paint.Style.STROKE);
            paint = this.dashPaint;
            paint.setPathEffect(new DashPathEffect(new float[]{this.dashOn, this.dashOff}, 0.0F));
            paint = this.dashPaint;
            paint.setStrokeWidth(this.strokeWidth);
        }

        return this.dashPaint;
    }
}
