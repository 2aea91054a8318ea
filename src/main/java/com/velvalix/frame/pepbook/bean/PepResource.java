/*
 * Describes a resource on a book page: the owning book id, the page number, a content string, a
 * file path, an int type code, a style code and a supportInner flag. Each getter and setter reads
 * or writes its field directly with no checks, so null and any int value pass through.
 */
package com.velvalix.frame.pepbook.bean;

import android.graphics.Rect;

/**
 * Resource placed on a page. Uses android.graphics.Rect with int coordinates, unlike PepAnnot,
 * which uses the Zaltero RectF. All fields are public, so the setters are not the only writers.
 */
public class PepResource {
    public int page;
    public String resContent;
    /**
     * Held by reference, so changing the Rect returned by getRect moves this resource too.
     */
    public Rect rect;
    public String path;
    public String bookId;
    public int resType;
    /**
     * Stays false, as page, resType and style stay 0, until set.
     */
    public boolean supportInner;
    public int style;

    public String getBookId() {
        return bookId;
    }

    public int getPage() {
        return page;
    }

    public String getPath() {
        return path;
    }

    public Rect getRect() {
        return rect;
    }

    public String getResContent() {
        return resContent;
    }

    public int getResType() {
        return resType;
    }

    public int getStyle() {
        return style;
    }

    public boolean isSupportInner() {
        return supportInner;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setResContent(String resContent) {
        this.resContent = resContent;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSupportInner(boolean supportInner) {
        this.supportInner = supportInner;
    }
}
