/*
 * Builds a freehand drawing from strokes. Each accepted stroke is kept in a synchronized list and
 * rendered onto the doodle view's draw canvas, which also adds it to two shared paths: the full
 * strokePath and the renderPath that draw and drawPreview fill with the paint. How strokes are
 * drawn depends on shapeType, with outline drawing at 2 or above and preview drawing below that. A
 * size change rebuilds both paths by replaying every stroke. A sticky erased flag, set by any
 * stroke carrying an end point, drives clipping, draft status and hit testing.
 */
package app.board.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.doodle.bridge.DoodleBridge;
import app.board.convert.WeakLoggerDelegate;
import app.board.AppHolder;

/**
 * 手绘图形
 */

public class FreehandShape extends BaseShape {

    public List<StrokeDrawer> strokes;
    /**
     * Monitor that guards the stroke list and the paths while strokes are added, replayed or
     * hit-tested. The for-each loops need it because a synchronized list does not by itself
     * protect iteration.
     */
    public final byte[] lock=new byte[1];
    public Path strokePath;//完整Path
    public Path renderPath;//绘制Path
    public DrawState drawState;//绘制状态
    public Boolean erased=false;

    public FreehandShape(int layer, long timestamp, float tag, float level, int color, float strokeWidth, String operator, DoodleBridge doodleBridge) {
        super(layer, timestamp, tag, level, operator, color, strokeWidth, doodleBridge);

        strokes = Collections.synchronizedList(new LinkedList<>());

        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        strokePath=new Path();
        renderPath=new Path();
        drawState=new DrawState();
    }

    /**
     * 将线段加入图形，并绘制到图形的路径上；少于两个点的线段被忽略
     */
    public void addStroke(StrokeDrawer stroke, boolean safeMode, boolean fixOutline){
        WeakLoggerDelegate.instance.log("doodle_path", "addLine: begin");
        synchronized (lock) {
            if (stroke == null)
                return;
            if (stroke.getPoints().size() < 2)
                return;

            updateErased(stroke);
            stroke.setPaint(paint);
            stroke.setStrokeLevel(shapeType);
            strokes.add(stroke);
            // Antialiasing is requested only in safe mode for a drawable shape; replays in
            // onSizeChanged always pass false.
            boolean enableAntialias = safeMode && isDrawable();
            if (shapeType >= 2) {
                stroke.drawWithOutline(doodleBridge.getDoodleView().getDrawCanvas(), strokePath, enableAntialias, fixOutline, renderPath, drawState);
            } else {
                stroke.drawPreview(doodleBridge.getDoodleView().getDrawCanvas(), strokePath, enableAntialias, renderPath);
            }
        }
    }

    @Override
    public void drawPreview(Canvas canvas){
        if(canvas != null && previewing) {
            canvas.drawPath(renderPath, paint);
        }
    }

    public boolean isClipped() {
        if(parent != null)
            return true;
        return erased;
    }

    public final boolean isSingleDot(){
        if(strokes.size() != 1){
            return false;
        }
        return strokes.get(0).isSplitStroke();
    }

    /**
     * 绘制图形，有父图形时交由父图形绘制
     */
    @Override
    public void draw(Canvas canvas) {
        if(!isDrawable())
            return;
        if(parent != null){
            parent.draw(canvas);
            return;
        }

        if(canvas != null){
            canvas.drawPath(renderPath, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Both paths are emptied before the replay because each stroke appends to them; without
        // this every stroke would be drawn twice.
        strokePath.reset();
        renderPath.reset();
        synchronized (lock) {
            for (StrokeDrawer s : strokes) {
                if (shapeType >= 2) {
                    s.drawWithOutline(doodleBridge.getDoodleView().getDrawCanvas(), strokePath, false, true, renderPath, drawState);
                } else {
                    s.drawPreview(doodleBridge.getDoodleView().getDrawCanvas(), strokePath, false, renderPath);
                }
            }
        }
    }




    /**
     * 有父图形或为单点手绘图形时，使用其父类默认实现
     * 否则，图形未被擦除时返回true
     */
    @Override
    public boolean isDraft() {
        if(AppHolder.getInstance().isDraftSuppressed()){
            return false;
        }
        if (parent != null || isSingleDot()) {
            return super.isDraft();
        } else {
            // Example: with no parent, two strokes and erased still false, this returns true, so
            // hitTest treats the shape as a draft and reports no hit.
            return !erased;
        }
    }

    @Override
    public boolean hitTest(float x1, float y1, float x2, float y2) {
        if (strokes.size() == 0) {
            return false;
        }
        if (isDraft()) {
            return false;
        }
        if (parent != null) {
            return parent.hitTest(x1, y1, x2, y2);
        } else {
            synchronized (lock) {
                for (StrokeDrawer s : strokes) {
                    if (s.isHitBy(x1, y1, x2, y2)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }


    /**
     * 线段带有EndPoint时，标记该笔迹已被擦除
     * @param stroke 新加入的线段
     */
    public final void updateErased(StrokeDrawer stroke){
        // The flag only moves from false to true; once a stroke with an end point has been added,
        // later strokes cannot clear it.
        if(erased || !stroke.hasEndPoint())
            return;

        erased = true;
    }
}
