/*
 * Draws a round bubble with a point at the bottom and a line of text centred in it. The width
 * comes from the text measured in initialize, with a 36 dp minimum, and the height is 1.2 times
 * the width. buildPath turns these sizes into the outline, which onDraw fills before drawing the
 * text on top.
 */
package com.velvalix.frame.jalvonia.view.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.latex.base.common.DensityUtils;

/**
 * Description：
 * the Draw object is circle bubble
 * drawPath: 绘制圆形指示器区域
 */
public class CircleBubbleView extends View {
    public Path bubblePath;         //画笔轨迹
    public float bubbleWidth;       //气泡型进度指示器的宽度
    public float bubbleHeight;      //气泡型进度指示器的高度
    public Paint paint;             //画笔
    public float textHeight;        //进度文字的高度
    public String progressText;     //指示器显示的内容
    public int textColor;           //字体颜色
    public int bubbleColor;         //进度指示器气泡颜色
    public float textSize;          //字体大小
    public Context context;

    public CircleBubbleView(Context context, float textSize, int textColor, int bubbleColor, String progressText) {
        super(context, null, 0);
        this.context = context;
        this.textSize = textSize;
        this.textColor = textColor;
        this.bubbleColor = bubbleColor;
        this.progressText = progressText;
        // progressText must not be null here, because initialize reads its length to measure it.
        initialize(progressText);
    }

    public final void initialize(String progressText) {
        //paint为画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        //设置画笔文本的对齐方式
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        //rect 测量绘制的文本的边界矩形,即文本所占的宽高
        paint.getTextBounds(progressText, 0, progressText.length(), rect);
        //bubbleWidth和bubbleHeight分别为气泡型进度指示器的宽度和高度
        bubbleWidth = rect.width() + DensityUtils.dp2px(context, 4);
        int bubbleSize = DensityUtils.dp2px(context, 36);
        if (bubbleWidth < bubbleSize) {
            bubbleWidth = bubbleSize;
        }
        //textHeight为自定义指示器文字的高度
        textHeight = rect.height();
        // Example at a density where 36 dp is 72 px: text 50 px wide gives 50 + 8 = 58, which is
        // raised to 72, so the bubble is 72 wide and 86.4 tall.
        bubbleHeight = bubbleWidth * 1.2f;
        buildPath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(bubbleColor);
        canvas.drawPath(bubblePath, paint);
        paint.setColor(textColor);
        // The CENTER alignment centres the text horizontally, and its baseline sits a quarter of
        // the text height below the bubble's mid-height.
        canvas.drawText(progressText, bubbleWidth / 2, bubbleHeight / 2 + (textHeight / 4), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) bubbleWidth, (int) bubbleHeight);
    }

    public void setProgress(String progressText) {
        // Only the text changes before the redraw; the size and path keep the values measured from
        // the constructor text.
        this.progressText = progressText;
        invalidate();
    }

    /**
     * 生成圆点型指示器形状的 Path
     * Path类的方法arcTo(RectF oval,float startAngle, float sweepAngle)将一个弧线添加到路径.
     * oval指定椭圆的外边界，startAngle指定弧线起始角度，sweepAngle指定弧线终点从起始点开始扫过的角度；
     */
    public final void buildPath() {
        //bubblePath为画笔轨迹
        bubblePath = new Path();
        //bubbleRectF为一个矩形
        RectF bubbleRectF = new RectF(0, 0, bubbleWidth, bubbleWidth);
        // Angles run clockwise from the right, so starting at 135 degrees (lower left) and
        // sweeping 270 draws the circle over the top and stops at lower right, leaving a gap at
        // the bottom.
        bubblePath.arcTo(bubbleRectF, 135, 270);
        // Because the height is 1.2 times the width, this point lies below the circle and forms
        // the tip; close joins it back to the arc's start.
        bubblePath.lineTo(bubbleWidth / 2, bubbleHeight);
        bubblePath.close();
    }
}
