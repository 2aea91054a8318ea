/*
 * Draws a circular progress indicator: a white ring as the track, with a rounded blue arc over it
 * whose sweep follows progress as a percentage. Both paints share a stroke width of 8 dp converted
 * to pixels.
 */
package com.velvalix.frame.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.board.convert.DensityUtils;

public class CricleProcessView extends View {

    public Paint trackPaint;
    public Paint progressPaint;
    public int progress = 0;
    public int strokeWidth;

    public CricleProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        strokeWidth = (int) DensityUtils.dpToPx(context, 8.0F);

        //轨道
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#ffffff"));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);

        //进度条
        progressPaint = new Paint();
        //空心
        progressPaint.setStyle(Paint.Style.STROKE);
        //圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#61B1E0"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆环
        int cx = getWidth() / 2, cy = getHeight() / 2;
        // The radius comes from the width alone, so the ring lines up with the arc's oval when the
        // view is square; insetting by strokeWidth keeps the stroke inside the bounds.
        int radius = cx - strokeWidth;
        canvas.drawCircle(cx, cy, radius, trackPaint);

        //画进度条
        float left = strokeWidth, top = strokeWidth,
                right = getWidth() - strokeWidth, bottom = getHeight() - strokeWidth;
        RectF rectF = new RectF(left, top, right, bottom);

        // The arc starts at −90° (the top) and sweeps clockwise progress × 3.6 degrees, truncated
        // to int: progress 33 gives 118°, 100 a full circle. A new progress value shows on the
        // next draw.
        canvas.drawArc(rectF, -90, (int)(progress * 360.0 / 100.0), false, progressPaint);
    }


}
