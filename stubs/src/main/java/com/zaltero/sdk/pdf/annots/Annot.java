package com.zaltero.sdk.pdf.annots;

import android.graphics.RectF;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.PDFPage;

/**
 * Stand-in for an annotation of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry): a click-read region of a page that the reader engine's stand-in (k.j0.a.pepbook)
 * shows, with its place on the page and its text content (the resource JSON that the reading
 * frame parses).
 */
public class Annot {
    private final PDFPage page;
    private final String content;
    private final RectF rect;

    public Annot(PDFPage page, String content, RectF rect) {
        this.page = page;
        this.content = content;
        this.rect = rect;
    }

    /** The page the annotation is on. */
    public PDFPage getPage() {
        return page;
    }

    /** The annotation's text content; the SDK reports a broken annotation by PDFException. */
    public String getContent() throws PDFException {
        return content;
    }

    /** Its place on the page: left, top, right, bottom as shares of the page's width and height. */
    public RectF getRect() {
        return rect;
    }
}
