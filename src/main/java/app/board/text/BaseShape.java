/*
 * Base type for board shapes that draw themselves on an Android Canvas and answer segment hit
 * tests. The constructor stores identity, color and stroke width, then calls initPaint, which
 * subclasses extend to finish setting up the Paint. A shape can be linked to a parent; isDraft
 * here, and draw and hitTest in the subclasses, then defer to it. Equality and hashing depend only
 * on shapeSequence. Static helpers supply segment intersection, hex color parsing and dp-to-pixel
 * conversion.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.CallSuper;

import app.board.AppHolder;
import app.board.operation.DrawOperation;
import app.board.convert.DensityUtils;
import app.doodle.bridge.DoodleBridge;
import edu.drariza.board.EditState;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseShape implements Cloneable {

    public long shapeSequence; //图像序列ID,用于区分图像对象的唯一特征码
    public int shapeType;  //图像类型
    public DrawOperation operation; //用于记录图像对象与DrawOperation绘制工具的关系
    public boolean previewing = false; //是否是预绘制图像状态

    /**
     * Copied into the paint only by initPaint, so assigning a new value later does not recolor an
     * existing paint.
     */
    public int color;
    /**
     * When non-null, CircleShape, DashedLineShape and MultiLineShape delegate draw and hitTest to
     * this parent, and isDraft reports the parent's state instead of this shape's own.
     */
    public BaseShape parent;
    /**
     * Created by initPaint; subclasses set stroke width and style on it afterwards.
     */
    public Paint paint;
    public float strokeWidth;
    //标记涂鸦编辑状态
    public int editState = EditState.EditState_Unknown.getValue();

    public DoodleBridge doodleBridge;

    public BaseShape(int shapeType, long shapeSequence, String tag, int color, float strokeWidth, DoodleBridge doodleBridge
    ) {
        this(shapeType, shapeSequence, 0f, 0f, tag, color, strokeWidth, doodleBridge);
    }

    public BaseShape(int shapeType,
                     long shapeSequence,
                     float angle,
                     float radian,
                     String tag,
                     int color,
                     float strokeWidth,
                     DoodleBridge doodleBridge) {
        String shapeName = this.getClass().getSimpleName();
        this.shapeSequence = shapeSequence;
        this.shapeType = shapeType;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.doodleBridge = doodleBridge;

        // Runs after color, strokeWidth and shapeType are assigned, so overrides can use them.
        // Subclass fields are not yet initialized at this point, so an override must not read
        // them.
        initPaint();
    }

    /**
     * 图形预览独立绘制，跟draw方法无关。
     *
     * @param canvas 画布
     */
    public abstract void drawPreview(Canvas canvas);

    /**
     * 执行绘制逻辑
     *
     * @param canvas 画布
     */
    public abstract void draw(Canvas canvas);

    /**
     * 图形大小变换，需要重新计算位置等
     *
     * @param width  宽度
     * @param height 高度
     */
    public void onSizeChanged(int width, int height) {
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares paint, parent, operation and
     * doodleBridge with the original and is equal to it by shapeSequence.
     */
    @Override
    public BaseShape clone() throws CloneNotSupportedException {
        return (BaseShape) super.clone();
    }

    /**
     * Always replaces paint with a new anti-aliased STROKE paint in the current color. Overrides
     * must call super first and then adjust the new paint. Calling it again discards any width,
     * path effect or style set earlier.
     */
    @CallSuper
    public void initPaint() {
        AtomicBoolean shouldRecreatePaint = new AtomicBoolean(true);

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(color);

        paint.setStyle(Paint.Style.STROKE);

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 4, 10, 4}, 0);
    }

    /**
     * 标记是否需要绘制
     */
    public boolean isDrawable() {
        // Dereferences operation without a null check, so setOperation must have been called
        // first. A shape is drawable only while its operation is unfinished, unselected and has
        // line width 2.
        return !operation.isFinished() && !operation.isSelected() && operation.getLineWidth() == 2;
    }

    public boolean isDraft() {
        // The global switch overrides everything: when drafts are disabled no shape is a draft,
        // even one whose editState is the draft value.
        if (AppHolder.getInstance().isDraftDisabled()) {
            return false;
        }
        // Child shapes take their draft status from the parent chain and ignore their own
        // editState.
        if (parent != null) {
            return parent.isDraft();
        }
        return editState == EditState.EditState_Draft.getValue();
    }


    public boolean hasParent() {
        return parent != null;
    }

    /**
     * 检测给定线段是否命中该图形
     */
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        // Default for shapes without geometry: nothing is ever hit.
        return false;
    }

    public void setOperation(DrawOperation operation) {
        this.operation = operation;
    }

    public void setPaintStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setParent(BaseShape shape) {
        parent = shape;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BaseShape)) {
            return false;
        } else {
            BaseShape shape = (BaseShape) obj;
            // Identity is the sequence alone: two shapes with the same shapeSequence are equal
            // even if their type, color or geometry differ.
            return shapeSequence == shape.shapeSequence;
        }
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, multiplies by 31 and truncates to int. For
        // example, shapeSequence 1 gives 1 ^ 0 = 1, and 1 times 31 = 31. Equal sequences always
        // give equal hashes, matching equals.
        return (int) ((31L * (shapeSequence ^ shapeSequence >>> 32)));
    }

    @Override
    public String toString() {
        return "BaseShape{" +
                "shapeSequence=" + shapeSequence +
                ", drawable=" + isDrawable() +
                '\'' +
                '}';
    }

    /**
     * Tests the segment against the four rectangle edges only, so a segment lying wholly inside
     * without touching an edge returns false. For example, rect (0,0,10,10) with segment
     * (2,2)-(8,8) returns false.
     */
    public static boolean rectIntersectsSegment(RectF rect, float xStart, float yStart, float xEnd, float yEnd) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        return segmentsIntersect(xStart, yStart, xEnd, yEnd, left, top, right, top) ||
                segmentsIntersect(xStart, yStart, xEnd, yEnd, left, top, left, bottom) ||
                segmentsIntersect(xStart, yStart, xEnd, yEnd, left, bottom, right, bottom) ||
                segmentsIntersect(xStart, yStart, xEnd, yEnd, right, bottom, right, top);
    }

    public static boolean segmentsIntersect(float xA1, float yA1, float xA2, float yA2, float xB1, float yB1, float xB2, float yB2) {
        // Bounding-box rejection: if the x ranges or the y ranges of the two segments do not
        // overlap, the segments cannot meet.
        if ((xA1 > xA2 ? xA1 : xA2) < (xB1 < xB2 ? xB1 : xB2) ||
                (yA1 > yA2 ? yA1 : yA2) < (yB1 < yB2 ? yB1 : yB2) ||
                (xB1 > xB2 ? xB1 : xB2) < (xA1 < xA2 ? xA1 : xA2) ||
                (yB1 > yB2 ? yB1 : yB2) < (yA1 < yA2 ? yA1 : yA2)) {
            return false;
        }

        // Straddle test: the cross products place A's endpoints relative to line B. A positive
        // product means both endpoints lie on the same side, so there is no crossing. A zero
        // product, from touching or collinear segments, passes.
        if (((xA1 - xB1) * (yB2 - yB1) - (yA1 - yB1) * (xB2 - xB1)) * ((xA2 - xB1) * (yB2 - yB1) - (yA2 - yB1) * (xB2 - xB1)) > 0) {
            return false;
        }

        // Same test with the roles swapped. For example, A (0,0)-(2,2) and B (0,2)-(2,0) give a
        // product of -16 in both tests, so they intersect.
        return !(((xB1 - xA1) * (yA2 - yA1) - (yB1 - yA1) * (xA2 - xA1)) * ((xB2 - xA1) * (yA2 - yA1) - (yB2 - yA1) * (xA2 - xA1)) > 0);
    }

    public static int parseColor(String colorStr) {
        try {
            // Expects hex digits without a leading '#'. Any parse failure, including null or
            // malformed text, falls back to a fixed default color.
            return Color.parseColor("#" + colorStr);
        } catch (Throwable e) {
            return Color.parseColor("#FD3042");
        }
    }

    public static float dimensionToPixels(float width) {
        // Converts dp to pixels with the context held by AppHolder; the shape constructors use it
        // for stroke widths.
        return DensityUtils.dpToPx(AppHolder.getInstance().getContext(), width);
    }


}
