package com.cyrerio.uikit.widget.widgetlayout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A vertical layout of rows (one child a row) that can be capped in height and draws its border
 * divider: a hairline above the first row and below the last one, each set off by its offset.
 */
public class WidgetLayout extends LinearLayout {
    private int maxHeight;

    @NotNull
    public final BorderDivider borderDivider = new BorderDivider();

    public WidgetLayout(@NotNull Context context) {
        this(context, null);
    }

    public WidgetLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    @NotNull
    public final BorderDivider getBorderDivider() {
        return borderDivider;
    }

    /**
     * Zero or less: no cap.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /**
     * The row of a child among the visible children; -1 for a view that is no visible child.
     */
    public int getRowIndex(@NotNull View child) {
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }
            if (view == child) {
                return row;
            }
            row++;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderDivider.draw(canvas, getWidth(), getHeight());
    }

    /**
     * The top and bottom hairlines; an offset below zero leaves that line out.
     */
    public final class BorderDivider {
        private final Paint paint = new Paint();
        private int topOffset = -1;
        private int bottomOffset = -1;

        BorderDivider() {
            paint.setColor(Color.parseColor("#1F000000"));
            paint.setStrokeWidth(1f);
        }

        public void setTopOffset(int topOffset) {
            this.topOffset = topOffset;
            invalidate();
        }

        public void setBottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            invalidate();
        }

        void draw(Canvas canvas, int width, int height) {
            if (topOffset >= 0) {
                canvas.drawLine(0f, topOffset, width, topOffset, paint);
            }
            if (bottomOffset >= 0) {
                canvas.drawLine(0f, height - bottomOffset, width, height - bottomOffset, paint);
            }
        }
    }
}
