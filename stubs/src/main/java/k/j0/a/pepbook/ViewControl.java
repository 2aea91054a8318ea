package k.j0.a.pepbook;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.velvalix.frame.pepbook.event.MyDragEvent;
import com.velvalix.frame.pepbook.listener.IModule;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sdk.core.io.media.download.DoubleTapHandler;
import sdk.core.io.media.download.PageEventHandler;

/**
 * Stand-in for the pepbook reader's page view control of the click-read reader engine (its SDK
 * and native PDF reader exist nowhere in the sources and no registry serves them). It keeps the page
 * asked for (telling the page listeners of a move: the change, then the page left and shown), the
 * selected annotation and the listeners; the page view shows the picture of that page among those
 * the manager read for the open book (none before one opens). Each page carries the click-read
 * regions the manager read with it as its annotations; a tap on the page inside one makes it the
 * current annotation and posts MyDragEvent for it, as the engine's page view does.
 */
public class ViewControl {
    private final ImageView pageView;
    private List<Bitmap> pages = new ArrayList<>();
    private List<PDFPage> regions = new ArrayList<>();
    private final List<PageEventHandler> pageListeners = new ArrayList<>();
    private final List<DoubleTapHandler> tapListeners = new ArrayList<>();
    private int currentPage;
    private int layoutMode;
    private int orientation;
    private Annot selectedAnnot;
    private Annot currentAnnot;

    ViewControl(ImageView pageView) {
        this.pageView = pageView;
        pageView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                tap(event.getX(), event.getY());
            }
            return true;
        });
    }

    /** The open book's page pictures and each page's regions; the current page is shown. */
    void setPages(List<Bitmap> pages, List<PDFPage> regions) {
        this.pages = pages;
        this.regions = regions;
        showPage();
    }

    /** A tap at this point of the page view: the region of the shown page under it, if any, is tapped. */
    private void tap(float x, float y) {
        Drawable picture = pageView.getDrawable();
        PDFPage page = getPage(currentPage);
        if (picture == null || page == null) {
            return;
        }
        float[] point = {x, y};
        Matrix toPicture = new Matrix();
        pageView.getImageMatrix().invert(toPicture);
        toPicture.mapPoints(point);
        for (int i = 0; i < page.getAnnotCount(); i++) {
            Annot annot = page.getAnnot(i);
            if (annot.getRect().contains(point[0] / picture.getIntrinsicWidth(), point[1] / picture.getIntrinsicHeight())) {
                currentAnnot = annot;
                MyDragEvent event = new MyDragEvent();
                event.setAnnot(annot);
                EventBus.getDefault().post(event);
                return;
            }
        }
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

    /** Moves to the page; a move to another page tells the listeners (old page, new page), then the page left and shown. */
    public void gotoPage(int page) {
        int old = currentPage;
        currentPage = page;
        showPage();
        if (old != page) {
            for (PageEventHandler listener : new ArrayList<>(pageListeners)) {
                listener.onPageChanged(old, page);
            }
            if (currentPage != page) {
                return; // a listener moved on to another page meanwhile
            }
            for (PageEventHandler listener : new ArrayList<>(pageListeners)) {
                listener.onPageInvisible(old);
                listener.onPageVisible(page);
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
        return index >= 0 && index < regions.size() ? regions.get(index) : null;
    }

    public List<Annot> getAnnots(int pageIndex) {
        List<Annot> annots = new ArrayList<>();
        PDFPage page = getPage(pageIndex);
        for (int i = 0; page != null && i < page.getAnnotCount(); i++) {
            annots.add(page.getAnnot(i));
        }
        return annots;
    }

    public void setSelectedAnnot(Annot annot) {
        selectedAnnot = annot;
    }

    public Annot getSelectedAnnot() {
        return selectedAnnot;
    }

    /** The region last tapped. */
    public Annot getCurrentAnnot() {
        return currentAnnot;
    }

    public void highlightAnnot(Annot annot) {
    }

    public void onPlayEnd(Annot annot) {
    }

    public void destory() {
        pageListeners.clear();
        tapListeners.clear();
        selectedAnnot = null;
        currentAnnot = null;
    }
}
