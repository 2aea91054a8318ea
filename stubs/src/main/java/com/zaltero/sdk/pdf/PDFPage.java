package com.zaltero.sdk.pdf;

import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

/**
 * Stand-in for a page of a document of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). The reader engine's stand-in (k.j0.a.pepbook) makes one for each page of a book it
 * shows, with the page's click-read regions as its annotations.
 */
public class PDFPage {
    private final int index;
    private final List<Annot> annots;

    public PDFPage(int index, List<Annot> annots) {
        this.index = index;
        this.annots = annots;
    }

    public int getIndex() {
        return index;
    }

    public int getAnnotCount() {
        return annots.size();
    }

    public Annot getAnnot(int index) {
        return annots.get(index);
    }
}
