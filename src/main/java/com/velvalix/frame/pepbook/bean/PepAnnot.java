package com.velvalix.frame.pepbook.bean;

import android.graphics.Bitmap;

import com.zaltero.sdk.common.fxcrt.RectF;

/**
 * Annotation placed on one page: a Zaltero RectF rectangle, a page index, optional text, a bitmap
 * and an int type code. All fields are public, so the setters are not the only writers.
 */
public class PepAnnot {
    public RectF rect;
    public int pageIndex;
    public String content;

    /**
     * Leaves content null. Use the other constructor when the annotation carries text.
     */
    public PepAnnot(RectF rect, int pageIndex, Bitmap bitmap,int type) {
        this.rect = rect;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.type = type;
    }

    public Bitmap bitmap;
    public int type;

    public PepAnnot(RectF rect, int pageIndex, String content, Bitmap bitmap,int type) {
        this.rect = rect;
        this.pageIndex = pageIndex;
        this.content = content;
        this.bitmap = bitmap;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getRect() {
        return rect;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setType(int type) {
        this.type = type;
    }
}
