/*
 * Contract for controlling a PDF view: current page and page count, page access, adding, removing,
 * listing and clearing annotations, and reading the selected or focused annotation. It also covers
 * view mode, page and double-tap listener registration, a module hook and teardown.
 */
package sdk.core.io.media.download;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.pepbook.listener.IModule;

import java.util.List;

public interface PdfViewController {
    int getCurrentPage();

    void setCurrentPage(int index);

    void addAnnot(Annot annot);

    void setModule(IModule module);

    void addPageEventListener(PageEventHandler pageEventListener);

    void addDoubleTapListener(DoubleTapHandler doubleTapEventListener);

    int getPageCount();

    List<Annot> getAnnots(int index);

    void removeAnnot(Annot annot);

    PDFPage getPage2(int index);

    void clearAnnots();

    Annot getSelectedAnnot();

    void setViewMode(int viewMode);

    void destory();

    Annot getFocusedAnnot();
}
