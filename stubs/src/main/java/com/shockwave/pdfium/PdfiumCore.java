// Stand-in for PdfiumCore, the native PDF engine (shrunk names as PdfiumPdfRenderer calls them; no
// registry serves this copy, and no native code runs here). Opening keeps the file descriptor and
// counts no pages, so AbstractPdfRenderer.openFile reports "open file fail" and the caller takes
// its error path; the page calls do nothing.
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import app.pdf.state.PdfFileState;

public class PdfiumCore {
    // newDocument
    public PdfFileState a(ParcelFileDescriptor descriptor) {
        PdfFileState state = new PdfFileState();
        state.fileDescriptor = descriptor;
        return state;
    }

    // getPageCount
    public int b(PdfFileState document) {
        return 0;
    }

    // openPage
    public long d(PdfFileState document, int pageIndex) {
        return 0L;
    }

    // getPageWidth
    public int c(PdfFileState document, int pageIndex) {
        return 0;
    }

    // getPageHeight
    public int b(PdfFileState document, int pageIndex) {
        return 0;
    }

    // renderPageBitmap
    public void a(PdfFileState document, Bitmap bitmap, int pageIndex, int startX, int startY, int width, int height) {
    }

    // closePage
    public void a(PdfFileState document, int pageIndex) {
    }

    // closeDocument
    public void a(PdfFileState document) {
    }
}
