package k.j0.a.pepbook;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velvalix.frame.pepbook.listener.IModule;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.ArrayList;
import java.util.List;

import sdk.core.io.media.download.DoubleTapHandler;
import sdk.core.io.media.download.PageEventHandler;

/**
 * Stand-in for the pepbook reader's page view control of the click-read reader engine (its SDK
 * and native PDF reader exist nowhere in the sources and no registry serves them). It keeps the page
 * asked for (telling the page listeners of a move), the selected annotation and the listeners; the
 * page view shows the picture of that page among those the manager read for the open book (none
 * before one opens), and pages carry no annotations.
 */
public class ViewControl {
    private final ImageView pageView;
    private List<Bitmap> pages = new ArrayList<>();
    private final List<PageEventHandler> pageListeners = new ArrayList<>();
    private final List<DoubleTapHandler> tapListeners = new ArrayList<>();
    private int currentPage;
    private int layoutMode;
    private int orientation;
    private Annot selectedAnnot;

    ViewControl(ImageView pageView) {
        this.pageView = pageView;
    }

    /** The open book's page pictures; the current page is shown. */
    void setPages(List<Bitmap> pages) {
        this.pages = pages;
        showPage();
    }

    private void showPage() {
        if (currentPage >= 0 && currentPage < pages.size()) {
            pageView.setImageBitmap(pages.get(currentPage));
        }
    }

    public void setPageLayoutMode(int mode) {
        layoutMode = mode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void registerModule(IModule module) {
    }

    public void registerPageEventListener(PageEventHandler listener) {
        pageListeners.add(listener);
    }

    public void registerDoubleTapListener(DoubleTapHandler listener) {
        tapListeners.add(listener);
    }

    /** Moves to the page; a move to another page tells the page listeners (old page, new page). */
    public void gotoPage(int page) {
        int old = currentPage;
        currentPage = page;
        showPage();
        if (old != page) {
            for (PageEventHandler listener : new ArrayList<>(pageListeners)) {
                listener.onPageChanged(old, page);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageIndex() {
        return currentPage;
    }

    public PDFPage getPage(int index) {
        return null;
    }

    public List<Annot> getAnnots(int pageIndex) {
        return new ArrayList<>();
    }

    public void setSelectedAnnot(Annot annot) {
        selectedAnnot = annot;
    }

    public Annot getSelectedAnnot() {
        return selectedAnnot;
    }

    public Annot getCurrentAnnot() {
        return selectedAnnot;
    }

    public void highlightAnnot(Annot annot) {
    }

    public void onPlayEnd(Annot annot) {
    }

    public void destory() {
        pageListeners.clear();
        tapListeners.clear();
        selectedAnnot = null;
    }
}
