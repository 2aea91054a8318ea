/*
 * Paints a translucent rounded panel behind the list that slides with horizontal scrolling.
 * onSizeChanged caches the view size that onDraw reads on each frame, and the constructor sets up
 * the two reusable paints. onDraw stacks an outer gradient rounded rectangle, a smaller inner one
 * and a thin bottom line, each shifted left by the scroll offset, before the list's own drawing.
 */
package com.fenrozo.business.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BGRecyclerView extends RecyclerView {
    /**
     * Pixel size from the last onSizeChanged; both are 0 before the first layout.
     */
    public int width;
    public int height;
    /**
     * Reused for both rectangles; onDraw swaps its shader before each drawRoundRect, so the order
     * of setShader and draw decides which gradient each shape gets.
     */
    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();
    public RectF rect = new RectF();
    @SuppressLint("DrawAllocation")
    @Override public void onDraw(@NotNull Canvas canvas) {
        // With 2 px per dp (32dp = 64 px, 2.2dp = 4.4 px) and an offset of 100, the outer left
        // edge below is 64 - 4.4 - 100 = -40.4, so the panel starts partly off-screen.
        int offset = this.computeHorizontalScrollOffset();
        // Both gradient ends sit at x = 32dp, so the color varies only vertically, from
        // white_alpha_50 at y 0 to white_alpha_0 at the bottom, clamped outside that span.
        LinearGradient gradient = new LinearGradient(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), 0.0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height, ViewContextKt.getAppColor(R.color.white_alpha_50), ViewContextKt.getAppColor(R.color.white_alpha_0), Shader.TileMode.CLAMP);
        // Reaches 2.2dp further left and lower than the inner rectangle drawn over it, leaving a
        // strip of this gradient along those edges; the top stays at 15dp and the right edge,
        // width + 32dp, does not follow scrolling.
        rect.set(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.2f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()) - (float) offset, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), width + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height);
        fillPaint.setShader(gradient);
        canvas.drawRoundRect(rect, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), fillPaint);

        // Inner fill, painted second so it covers the whole outer shape except that 2.2dp strip.
        LinearGradient gradient2 = new LinearGradient(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), 0.0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height, ViewContextKt.getAppColor(R.color.white_alpha_30), ViewContextKt.getAppColor(R.color.white_alpha_15), Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient2);
        rect.set(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()) - (float) offset, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), width + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.2f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
        canvas.drawRoundRect(rect, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), fillPaint);
        // Starts 32dp to the right of the inner left edge (64 - 100 + 64 = 28 px in the example
        // above) and rises 1dp, from height - 1.2dp to height - 2.2dp, toward its right end.
        canvas.drawLine(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()) - (float) offset + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.2f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), width + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), height - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.2f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), strokePaint);

        // Called last so the superclass's item-decoration drawing lands on top of the background.
        super.onDraw(canvas);
    }
    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
    }
    public BGRecyclerView(@NotNull Context context) {
        this(context, null);
    }
    public BGRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BGRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        // 1.2dp converted to pixels with the application's display metrics.
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.2f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
        strokePaint.setColor(ViewContextKt.getAppColor(R.color.white_alpha_80));
    }
}
