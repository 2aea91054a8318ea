/*
 * Draws one divider drawable as a strip along a chosen side of a child view. horizontalSpace sets
 * the width of the side strips, and verticalSpace sets the height of the top and bottom strips.
 */
package app.recycler.decor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 分割线绘制
 */
public class DividerDecoration {

    // 分割线图形
    public final Drawable divider;
    // 水平+垂直占用空间
    public final int horizontalSpace;
    public final int verticalSpace;

    public DividerDecoration(Drawable divider, int horizontalSpace, int verticalSpace) {
        this.divider = divider;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    // 上边分割线绘制
    public void drawTop(View child, Canvas canvas) {
        // The top strip is widened by horizontalSpace on both sides to cover the corners: child
        // left 100, top 50 and right 300 with spaces 8 and 4 give bounds (92,46,308,50).
        int left = child.getLeft() - horizontalSpace;
        int top = child.getTop() - verticalSpace;
        int right = child.getRight() + horizontalSpace;
        int bottom = top + verticalSpace;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    // 左边分割线绘制
    public void drawLeft(View child, Canvas canvas) {
        int left = child.getLeft() - horizontalSpace;
        // The left strip extends by verticalSpace above and below the child to reach the corners.
        int top = child.getTop() - verticalSpace;
        int right = left + horizontalSpace;
        int bottom = child.getBottom() + verticalSpace;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    // 右边分割线绘制
    public void drawRight(View child, Canvas canvas) {
        // The right and bottom strips begin exactly at the child's edge and extend outward by the
        // space.
        int left = child.getRight();
        int top = child.getTop() - verticalSpace;
        int right = left + horizontalSpace;
        int bottom = child.getBottom() + verticalSpace;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    // 下边分割线绘制
    public void drawBottom(View child, Canvas canvas) {
        int left = child.getLeft() - horizontalSpace;
        int top = child.getBottom();
        int right = child.getRight() + horizontalSpace;
        int bottom = top + verticalSpace;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
