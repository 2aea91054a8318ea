/*
 * Implements the renderer hooks with a PdfiumCore instance and keeps the opened document in a
 * PdfFileState. Each hook passes the document and the page index to the core, and the values it
 * returns become pageCount, pdfWidth and pdfHeight.
 */
package app.pdf.render;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import app.pdf.state.PdfFileState;

import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class PdfiumPdfRenderer extends AbstractPdfRenderer {
    public PdfiumCore pdfiumCore;
    public PdfFileState pdfDocument;

    public PdfiumPdfRenderer() {
        tag = "PdfiumPdfRenderer";
    }

    @Override
    public void openDocumentNative(ParcelFileDescriptor descriptor) throws IOException {
        // Created on the first open and kept across documents; closing a document leaves it in
        // place.
        if (pdfiumCore == null) {
            pdfiumCore = new PdfiumCore();
        }
        pdfDocument = pdfiumCore.a(descriptor);
        pageCount = pdfiumCore.b(pdfDocument);
    }

    @Override
    public void openPageNative(int pageIndex) {
        pdfiumCore.d(pdfDocument, pageIndex);
        pdfWidth = pdfiumCore.c(pdfDocument, pageIndex);
        pdfHeight = pdfiumCore.b(pdfDocument, pageIndex);
    }

    @Override
    public void renderPageNative(Bitmap bitmap, int pageIndex) {
        pdfiumCore.a(pdfDocument, bitmap, pageIndex, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void closePageNative(int pageIndex) {
        pdfiumCore.a(pdfDocument, pageIndex);
    }

    @Override
    public void closeDocumentNative() {
        // Both checks let this run before any open or twice in a row; after one run pdfDocument is
        // null, so later calls do nothing.
        if (pdfiumCore != null) {
            if (pdfDocument != null) {
                pdfiumCore.a(pdfDocument);
                pdfDocument = null;
            }
        }
    }
}
