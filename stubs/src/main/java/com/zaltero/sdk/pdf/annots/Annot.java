package com.zaltero.sdk.pdf.annots;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.PDFPage;

/**
 * Stand-in for an annotation of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). The reading frame only carries annotations in its beans and events; none is made
 * here, since no document is opened.
 */
public class Annot {

    /** The page the annotation is on (none here). */
    public PDFPage getPage() {
        return null;
    }

    /** The annotation's text content (empty here); the SDK reports a broken annotation by PDFException. */
    public String getContent() throws PDFException {
        return "";
    }
}
