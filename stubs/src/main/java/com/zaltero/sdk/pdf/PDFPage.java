package com.zaltero.sdk.pdf;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Stand-in for a page of a document of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). No document is opened here, so no page carries content.
 */
public class PDFPage {

    public int getIndex() {
        return 0;
    }

    public int getAnnotCount() {
        return 0;
    }

    public Annot getAnnot(int index) {
        return null;
    }
}
