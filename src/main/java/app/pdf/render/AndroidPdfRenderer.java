/*
 * Implements the renderer hooks with the platform PdfRenderer, which allows only one open page at
 * a time, so at most one Page is held in currentPage. The document's page count and each opened
 * page's size feed the base class's pageCount, pdfWidth and pdfHeight.
 */
package app.pdf.render;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * 单page loader的原理：PdfRenderer一次只能open一页
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AndroidPdfRenderer extends AbstractPdfRenderer {
    public PdfRenderer pdfRenderer;
    public PdfRenderer.Page currentPage;

    public AndroidPdfRenderer() {
        tag = "AndroidPdfRenderer";
    }

    @Override
    public void openDocumentNative(ParcelFileDescriptor descriptor) throws IOException {
        pdfRenderer = new PdfRenderer(descriptor);
        pageCount = pdfRenderer.getPageCount();
    }

    @Override
    public void openPageNative(int pageIndex) {
        // Closes any page that is still open, since PdfRenderer refuses to open a second one.
        if (currentPage != null) {
            currentPage.close();
        }
        currentPage = pdfRenderer.openPage(pageIndex);
        pdfWidth = currentPage.getWidth();
        pdfHeight = currentPage.getHeight();
    }

    @Override
    public void renderPageNative(Bitmap bitmap, int pageIndex) {
        // A null clip and a null transform render the whole page scaled to the bitmap's size.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
    }

    @Override
    public void closePageNative(int pageIndex) {
        if (currentPage != null) {
            currentPage.close();
            currentPage = null;
        }
    }

    @Override
    public void closeDocumentNative() {
        if (currentPage != null) {
            currentPage.close();
            currentPage = null;
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }
}
