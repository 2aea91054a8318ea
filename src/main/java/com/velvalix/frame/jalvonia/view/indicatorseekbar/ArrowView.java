/*
 * Draws a small filled triangle pointing down, sized 12 by 7 dp and converted to pixels once in
 * the constructor. The path is built once and reused by onDraw. onMeasure reports exactly the
 * triangle's size, and setColor changes the paint and schedules a redraw.
 */
package com.velvalix.frame.jalvonia.view.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.latex.base.common.DensityUtils;

/**
 * Description：
 * 三角形箭头
 * drawPath: 绘制箭头区域
 */
public class ArrowView extends View {
    public final Path arrowPath;        //画笔轨迹
    public final Paint arrowPaint;      //画笔
    public final int arrowWidth;
    public final int arrowHeight;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //箭头初始化大小
        arrowWidth = DensityUtils.dp2px(context, 12);
        arrowHeight = DensityUtils.dp2px(context, 7);
        //绘制箭头区域路径
        arrowPath = new Path();
        // The flat edge runs along the top and the apex sits at bottom centre, so the arrow points
        // down; a 24-pixel width puts the apex at x = 12.
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowWidth, 0);
        arrowPath.lineTo(arrowWidth / 2.0f, arrowHeight);
        arrowPath.close();
        //画笔
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs, so the view is exactly the triangle's size whatever the
        // layout asks for.
        setMeasuredDimension(arrowWidth, arrowHeight);
    }

    public void setColor(int Color) {
        // The paint keeps its default fill style, so this colour fills the whole triangle on the
        // next draw.
        arrowPaint.setColor(Color);
        invalidate();
    }
}
