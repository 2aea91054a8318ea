/*
 * Mutable holder for one drag step on an annotation. It carries the touch point, the annotation,
 * its rectangle, an optional URL and a phase code. The fields are public and can also be reached
 * through plain getters and setters.
 */
package com.velvalix.frame.pepbook.event;

import android.graphics.PointF;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.annots.Annot;

public class MyDragEvent {
    public PointF point;
    public Annot annot;
    public RectF rectF;
    /**
     * These are the phase codes stored in type, and nothing here checks that type holds one of
     * these four values.
     */
    public static final int START_DRAG = 0;
    public static final int END_DRAG = 1;
    public static final int MOVE_DRAG = 2;
    public static final int DELETE_DRAG = 3;
    /**
     * A new event stays in the START_DRAG phase until setType changes it.
     */
    public int type = START_DRAG;
    public String url;

    public Annot getAnnot() {
        return annot;
    }

    public PointF getPoint() {
        return point;
    }

    public RectF getRectF() {
        return rectF;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAnnot(Annot annot) {
        this.annot = annot;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
