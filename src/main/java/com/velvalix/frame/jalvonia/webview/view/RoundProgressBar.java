/*
 * Draws a ring of fixed stroke width: a full circle in roundColor, then an arc in
 * roundProgressColor that sweeps clockwise from the top in proportion to progress over max.
 * setProgress clamps the value and redraws, while the other setters take effect at the next draw.
 */
package com.velvalix.frame.jalvonia.webview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

public class RoundProgressBar extends View {

    public int max = 100;
    public int roundColor;
    public int roundProgressColor;
    public int progress;
    public float roundWidth;
    public Paint paint;
    public RectF oval;

    public RoundProgressBar(@NonNull Context context)
    {
        this(context, null);
    }

    public RoundProgressBar(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Defaults are a white ring, the theme colour for progress, and a 3 dp stroke.
        roundColor = ContextCompat.getColor(context, android.R.color.white);
        roundProgressColor = ContextCompat.getColor(context, R.color.ddsdk_theme_color);
        roundWidth = dpToPx(context, 3.0f);
        oval = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public static float dpToPx(Context context, float dp) {
        // For example, a display density of 2.0 turns 3 dp into 6 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int centreX = getWidth() / 2; //获取圆心的x坐标
        int centreY = getHeight() / 2; //获取圆心的y坐标
        // Half the stroke is subtracted so the stroke stays inside the view. For a 100x80 view
        // with a 6 px stroke, the centre is (50, 40) and the radius is 40 - 3 = 37.
        float radius = Math.min(centreX, centreY) - roundWidth / 2; //圆环的半径

        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundColor);  //设置圆环的颜色
        canvas.drawCircle(centreX, centreY, radius, paint); //画出圆环

        paint.setColor(roundProgressColor); //设置进度的颜色

        oval.left = centreX - radius;
        oval.top = centreY - radius;
        oval.right = centreX + radius;
        oval.bottom = centreY + radius;


        // The sweep is integer arithmetic done before it becomes a float: progress 1 of max 7
        // gives 360/7 = 51 degrees. The start angle of 270 is the top of the circle.
        canvas.drawArc(oval, 270, 360 * progress / max, false, paint); //根据进度画圆弧
    }

    /**
     * 设置进度的最大值
     */
    public void setMax(int max)
    {
        // The current progress is not clamped again and no redraw is requested, so the new max
        // shows at the next draw.
        if (max <= 0) {
            throw new IllegalArgumentException("max must > 0");
        }

        this.max = max;
    }

    /**
     * 设置进度，超过最大值时取最大值，并刷新界面
     */
    public void setProgress(int progress)
    {
        if (progress < 0) {
            throw new IllegalArgumentException("invalid progress");
        }

        // For example, progress 150 with max 100 is stored as 100, which draws a full ring.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置背景色
     */
    public void setRoundColor(int roundColor)
    {
        // These setters do not invalidate, so the change appears at the next redraw.
        this.roundColor = roundColor;
    }

    /**
     * 设置进度条的颜色
     */
    public void setRoundProgressColor(int roundProgressColor)
    {
        this.roundProgressColor = roundProgressColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
