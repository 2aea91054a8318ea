/*
 * Puts a PDF view control and its UI extensions manager behind the PdfViewController interface, so
 * callers can load a book, move between pages, read and select annotations, and tear everything
 * down. init must run first, because it builds the view, the manager and the listeners that the
 * other methods check for null before use. loadBook takes the book from in-memory bytes on a
 * worker thread, from a local file, or from a URL. A URL is either opened directly or downloaded
 * to a temp file and then loaded again. destory closes the document, and release then unregisters
 * each listener this class registered and drops its references.
 */
package com.velvalix.frame.pepbook.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.fdf.FDFDoc;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.UIExtensionsManager;
import com.zaltero.uiextensions.annots.AnnotEventListener;
import com.zaltero.uiextensions.config.Config;
import com.zaltero.uiextensions.utils.AppAnnotUtil;
import com.zaltero.uiextensions.utils.AppDmUtil;
import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.velvalix.frame.pepbook.listener.IModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.j0.a.pepbook.PepDownloadManager;
import sdk.core.io.media.download.ActionCallback;
import sdk.core.io.media.download.BaseZalteroTask;
import sdk.core.io.media.download.DoubleTapHandler;
import sdk.core.io.media.download.PageEventHandler;
import sdk.core.io.media.download.PdfViewController;
import lib.reader.sdk.pepbook.listener.PrivateChatStatus;
import sdk.core.io.media.download.TaskEventHandler;

import lib.reader.sdk.pepbook.util.AnnotRectUtil;
import lib.reader.sdk.pepbook.util.PasswordUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PepViewControl implements PdfViewController {
    /**
     * Page listeners added through addPageEventListener are kept here so release can unregister
     * each one from the view.
     */
    public List<PageEventHandler> pageEventListeners = new ArrayList<>();
    /**
     * Double-tap listeners are tracked for the same reason as pageEventListeners.
     */
    public List<DoubleTapHandler> doubleTapListeners = new ArrayList<>();
    public PDFViewCtrl pdfViewCtrl;
    /**
     * Set by onDocOpened and cleared by closeDoc. Several methods treat null here as no document
     * loaded, even while the view still holds one.
     */
    public PDFDoc pdfDoc;
    public Activity activity;
    /**
     * When true, a book with no local file but with a URL is opened straight from the parsed URI
     * instead of being downloaded first.
     */
    public boolean useUriLoad = false;
    public ActionCallback closeListener;
    public PepBook pepBook;
    public PrivateChatStatus loadListener;
    /**
     * closeDoc removes these tasks from the view and then clears the list.
     */
    public List<BaseZalteroTask> renderTasks = new ArrayList<>();
    public UIExtensionsManager uiExtensionsManager;
    public Handler handler;
    /**
     * Makes a repeated closeDoc call notify closeListener at most once.
     */
    public boolean closeNotified;
    /**
     * Marks that the first closeDoc call has already closed the view's document, so later calls
     * only notify.
     */
    public boolean docClosed;
    public ViewGroup rootContainer;
    /**
     * Set when an annotation of type 9, 4 or 15 is added, modified or deleted, and reset when a
     * document is about to open.
     */
    public boolean annotChanged;

    /**
     * Sets annotChanged for three annotation type codes. A PDFException from getType is printed
     * and leaves the flag unchanged.
     */
    public AnnotEventListener annotEventListener = new AnnotEventListener() {
        @Override
        public void onAnnotAdded(PDFPage pdfPage, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnnotModified(PDFPage pdfPage, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onAnnotChanged(Annot annot, Annot annot1) {

        }

        @Override
        public void onAnnotWillDelete(PDFPage pdfPage, Annot annot) {

        }

        @Override
        public void onAnnotDeleted(PDFPage pdfPage, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Relays document lifecycle events from the view to loadListener and closeListener.
     */
    public PDFViewCtrl.IDocEventListener docEventListener = new PDFViewCtrl.IDocEventListener() {
        @Override
        public void onDocWillOpen() {
            // Cleared before each open so the flag only reflects edits made to the document being
            // opened.
            annotChanged=false;
            Log.i("PepViewControl","willopen");
        }

        @Override
        public void onDocOpened(PDFDoc document, int errCode) {
            // Runs before pdfDoc is replaced, so it sees the previous state. On the first open
            // pdfDoc is still null and the call returns early.
            resetToolState();
            Log.i("PepViewControl","onDocOpened");
            // Stored even when null, so a failed open leaves pdfDoc null and the getters that
            // check it return their empty defaults.
            pdfDoc = document;
            if (document == null) {
                if (loadListener != null) {
                    loadListener.onLoadFailed(pepBook,"load Fail doc is null ");
                }
                return;
            }
            // If getPageCount throws, the book's total page count is left unset, but onLoaded is
            // still sent.
            int totalCount = 0;
            try {
                totalCount = document.getPageCount();
                if (pepBook != null) {
                    pepBook.setTotalPage(totalCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loadListener != null) {
                loadListener.onLoaded(pepBook);
            }
        }

        @Override
        public void onDocWillClose(PDFDoc pdfDoc) {

        }

        // Both listeners are told here. closeDoc can also call closeListener on a repeated call,
        // guarded by closeNotified.
        @Override
        public void onDocClosed(PDFDoc pdfDoc, int i) {
            if (loadListener != null) {
                loadListener.onClosed(pepBook);
            }
            if (closeListener != null) {
                closeListener.onClosed();
            }
        }

        @Override
        public void onDocWillSave(PDFDoc pdfDoc) {

        }

        @Override
        public void onDocSaved(PDFDoc pdfDoc, int i) {

        }


    };

    /**
     * Returns 0 both for the first page and when no document is shown, so callers cannot tell the
     * two apart.
     */
    @Override
    public int getCurrentPage() {
        if (pdfViewCtrl != null && pdfViewCtrl.getDoc() != null) {
            return pdfViewCtrl.getCurrentPage();
        }
        return 0;
    }

    @Override
    public int getLoadedCurrentPage() {
        // Unlike getCurrentPage, this also requires pdfDoc, so after closeDoc it returns 0 even
        // while the view still has a document.
        if (pdfDoc != null && pdfViewCtrl != null && pdfViewCtrl.getDoc() != null) {
            return pdfViewCtrl.getCurrentPage();
        }
        return 0;
    }

    @Override
    public void setPageLayoutMode(int type) {
        // Calls made before init are ignored.
        if (pdfViewCtrl == null) {
            return;
        }
        pdfViewCtrl.setPageLayoutMode(type);
    }

    @Override
    public void setCurrentPage(int index) {
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return;
        }
        // The index goes to gotoPage without any range check here.
        pdfViewCtrl.gotoPage(index);

    }

    /**
     * Drops the active tool and deselects any annotation, so the next document starts with no tool
     * or selection. It does nothing until a document is loaded and the manager exists, and it
     * prints any exception.
     */
    public void resetToolState(){
        try {
            if (pdfDoc == null || pdfViewCtrl ==null || pdfViewCtrl.getDoc() == null || uiExtensionsManager ==null || uiExtensionsManager.getDocumentManager() ==null ) {
                return;
            }
            if (uiExtensionsManager!=null&& uiExtensionsManager.getCurrentToolHandler()!=null) {
                uiExtensionsManager.setCurrentToolHandler(null);
            }
            if(uiExtensionsManager != null && uiExtensionsManager.getDocumentManager() != null){
                if(uiExtensionsManager.getDocumentManager().getCurrentAnnot()!=null) {

                    uiExtensionsManager.getDocumentManager().setCurrentAnnot(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when nothing is loaded, but null when the page has no annotations or
     * reading it fails, so callers must handle both.
     */
    @Override
    public List<Annot> getAnnots(int pageIndex) {
        if (pdfDoc == null || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return new ArrayList<>();
        }
        if (pdfDoc == null) {
            return null;
        }
        try {
            PDFPage page = pdfDoc.getPage(pageIndex);
            if (page != null && page.getAnnotCount() > 0) {
                List<Annot> annotList = new ArrayList<>();
                // The list keeps the page's annotation order, from index 0 up to the count.
                for (int i = 0; i < page.getAnnotCount(); i++) {
                    annotList.add(page.getAnnot(i));
                }
                return annotList;
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Selects the annotation in the manager after wrapping it with AppAnnotUtil.createAnnot. It
     * needs init to have run, since pdfViewCtrl is read directly.
     */
    @Override
    public void setCurrentAnnot(Annot annot) {
        if (uiExtensionsManager == null || uiExtensionsManager.getDocumentManager() == null || pdfViewCtrl.getDoc() == null) {
            return;
        }
        uiExtensionsManager.getDocumentManager().setCurrentAnnot(AppAnnotUtil.createAnnot(annot));
    }

    /**
     * Reads from the view's own document rather than pdfDoc, so it works whenever the view holds a
     * document. Any exception gives null.
     */
    @Override
    public PDFPage getPage(int index) {
        try {
            if (pdfViewCtrl != null && pdfViewCtrl.getDoc() != null) {
                return pdfViewCtrl.getDoc().getPage(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Annot getCurrentAnnot() {
        if (pdfDoc == null || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null || uiExtensionsManager == null || uiExtensionsManager.getDocumentManager() == null) {
            return null;
        }
        return uiExtensionsManager.getDocumentManager().getCurrentAnnot();
    }

    /**
     * Searches from the current page onward for the first annotation whose JSON content
     * has its "" entry set to "1".
     */
    @Override
    public Annot findMarkedAnnot() {
        if (pdfDoc == null || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null || uiExtensionsManager == null || pdfDoc == null) {
            return null;
        }
        try {
            // The scan starts at the current page and only moves forward. For example, with the
            // current page at 3, a marked annotation on page 5 is returned, while one on page 2 is
            // never reached.
            int currentIndex=getLoadedCurrentPage();
            int count=pdfDoc.getPageCount();
            for(int i=currentIndex;i<count;i++) {
                PDFPage page=pdfDoc.getPage(i);
                if (page == null || page.getAnnotCount()==0){
                    continue;
                }
                int annotNum=pdfDoc.getPage(i).getAnnotCount();
                for(int j=0;j<annotNum;j++) {
                    PDFPage currentPage=pdfDoc.getPage(i);
                    String content = currentPage.getAnnot(j).getContent();
                    JSONObject jsonObject;
                    try {
                        // Content that is not a JSON object throws here and is skipped.
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        // Plain-text or empty content carries no mark; the search goes on.
                        continue;
                    }
                    // A missing entry falls back to "0", so only an entry whose string form is "1"
                    // ends the search.
                    String pageIndex = jsonObject.optString("", "0");
                    if(pageIndex.equals("1")) {
                        return pdfDoc.getPage(i).getAnnot(j);
                    }
                }
            }
        } catch (PDFException e) {
            // A PDFException on any page ends the whole search with null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Redraws the area of the annotation's rectangle on its page and inserts nothing into the
     * document. The annotation must already belong to a page, because its page index picks the
     * area to refresh.
     */
    @Override
    public void addAnnot(Annot annot) {
        if(annot == null){
            return;
        }
        if (pdfDoc == null || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return;
        }
        try {
            pdfViewCtrl.refresh(annot.getPage().getIndex(), AppDmUtil.rectFToRect(AnnotRectUtil.getRect(annot)));
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void addDoubleTapListener(DoubleTapHandler listener) {
        if (pdfViewCtrl != null) {
            // The listener is registered with the view and recorded so release can unregister it.
            // Before init the call is dropped without notice.
            pdfViewCtrl.registerDoubleTapEventListener(listener);
            doubleTapListeners.add(listener);
        }
    }

    @Override
    public void addPageEventListener(PageEventHandler listener) {
        if (pdfViewCtrl != null) {
            // Registered and recorded in the same way as double-tap listeners, for release to
            // undo.
            pdfViewCtrl.registerPageEventListener(listener);
            pageEventListeners.add(listener);
        }
    }

    public PepViewControl() {

    }

    /**
     * Must run once before any other use. It builds the view and manager on the application
     * context, hides both toolbars, fills the container with the manager's content view, and
     * registers the annotation and document listeners.
     */
    public void init(Activity activity, ViewGroup container, Config config) {
        handler=new Handler();
        this.activity = activity;
        Context context = this.activity.getApplicationContext();
        // When the container has a parent, that parent becomes rootContainer, which release later
        // empties with removeAllViews.
        ViewParent parent=container.getParent();
        if(parent!=null) {
            rootContainer =(ViewGroup)parent;
        }else{
            rootContainer = container;
        }
        pdfViewCtrl = new PDFViewCtrl(activity.getApplicationContext());
        if (config == null) {
            uiExtensionsManager = new UIExtensionsManager(context, pdfViewCtrl);
        } else {
            uiExtensionsManager = new UIExtensionsManager(context, pdfViewCtrl, config);
        }

        uiExtensionsManager.enableTopToolbar(false);
        uiExtensionsManager.enableBottomToolbar(false);
        pdfViewCtrl.setUIExtensionsManager(uiExtensionsManager);
        uiExtensionsManager.setAttachedActivity(activity);
        // -1 for width and height is MATCH_PARENT, so the content view fills the container.
        container.addView(uiExtensionsManager.getContentView(), -1, -1);
        if (uiExtensionsManager != null) {
            uiExtensionsManager.getDocumentManager().registerAnnotEventListener(annotEventListener);
        }
        pdfViewCtrl.registerDocEventListener(docEventListener);
        pdfViewCtrl.setPageSpacing(0);
    }


    /**
     * 加载电子书
     *
     * @param book
     */
    public void loadBook(final PepBook book) {
        this.pepBook = book;
        // Clears the tool and selection of any document still shown before the new one replaces
        // it.
        resetToolState();
        try {
            File file = new File(book.getPdfPath());
            // Sources are tried in order: in-memory bytes, then an existing file at getPdfPath,
            // then the URL. With none of these the method returns without telling loadListener.
            if(book.getPdfDatas() !=null){
                // The bytes are loaded and the FDF imported off the calling thread, and setDoc is
                // then called from that worker thread.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            PDFDoc doc = new PDFDoc(book.getPdfDatas());
                            // The password is the encoded book id in upper case, the same
                            // derivation the file and URI branches use.
                            doc.load(PasswordUtil.encode("" + book.getId() + "").toUpperCase().getBytes());
                            if (!TextUtils.isEmpty(book.getFdfPath())) {
                                FDFDoc fdfDoc = new FDFDoc(book.getFdfPath());
                                // Annotations from the FDF file are imported into the document,
                                // and fdfDoc is released right after the import.
                                doc.importFromFDF(fdfDoc, 2, new Range());
                                fdfDoc.delete();
                            }
                            pdfViewCtrl.setDoc(doc);
                        } catch (PDFException e) {
                            e.printStackTrace();
                            if (loadListener != null) {
                                loadListener.onLoadFailed(book,e.getMessage());
                            }
                        }
                    }
                }.start();

            }else if (file.exists()) {
                //文件已存在
                String pwd = PasswordUtil.encode("" + book.getId() + "").toUpperCase();
                // A book with an empty id opens the file with no password.
                if(TextUtils.isEmpty(book.getId())){
                    pdfViewCtrl.openDoc(book.getPdfPath(), null);
                }else{
                    pdfViewCtrl.openDoc(book.getPdfPath(),pwd.getBytes());
                }

            } else {
                //文件不存在
                if (!TextUtils.isEmpty(book.getUrl())) {
                    //需要下载
                    if (useUriLoad) {
                        String pwd = PasswordUtil.encode("" + book.getId() + "").toUpperCase();
                        Uri uri = Uri.parse(book.getUrl());
                        // Opens the URL directly and returns, skipping the download.
                        pdfViewCtrl.openDoc(uri, pwd.getBytes());
                        return;
                    } else {
                        File parentFile=file.getParentFile();
                        // Creates the target folder so the download can write its temp file beside
                        // the final path.
                        if(!parentFile.exists()){
                            parentFile.mkdirs();
                        }
                        // The download goes to getPdfPath plus ".temp" and only gets the real path
                        // by the rename in onFinish.
                        DownloadData data = new DownloadData(book.getUrl(), book.getPdfPath() + ".temp", "temp.pdf");
                        DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());
                        DownloadManger.getInstance(PepDownloadManager.getInstance().getContext()).start(data, new DownloadCallback() {
                            @Override
                            public void onStart(long total, long done, float percent) {

                            }

                            @Override
                            public void onWait() {

                            }

                            @Override
                            public void onProgress(long total, long done, float percent, String format) {
                                if (loadListener != null) {
                                    // The download's percent is passed through unchanged.
                                    loadListener.onProgress(percent);
                                }
                            }

                            @Override
                            public void onFinish(File file) {
                                try {
                                    // After the rename the file exists, so calling loadBook again
                                    // takes the local-file branch and opens it, and onDownloaded
                                    // follows. Unlike the other callbacks, loadListener is used
                                    // here without a null check, and the resulting exception is
                                    // caught and printed.
                                    file.renameTo(new File(book.getPdfPath()));
                                    loadBook(book);
                                    loadListener.onDownloaded(book);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (loadListener != null) {
                                    // A cancelled download is reported as a load failure with the
                                    // message "cancel".
                                    loadListener.onLoadFailed(book,"cancel");
                                }
                            }

                            @Override
                            public void onError(String message) {
                                Log.i("PepViewControl","error is:"+message);
                                if (loadListener != null) {
                                    loadListener.onLoadFailed(book,message);
                                }
                            }

                            @Override
                            public void onPause() {

                            }
                        });
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception on the calling thread, such as a null PDF path reaching new File, is
            // reported as a load failure.
            e.printStackTrace();
            if (loadListener != null) {
                loadListener.onLoadFailed(book,e.getMessage());
            }
        }
    }

    @Override
    public void setModule(IModule module) {
        // Hands the view and the manager to the module before loadModule, so this must run after
        // init.
        module.setViewControl(pdfViewCtrl);
        module.setUIExtensionsManager(uiExtensionsManager);
        module.loadModule();
    }

    public void setEventCallback(TaskEventHandler eventHandler){

    }

    public void setLoadListener(PrivateChatStatus loadListener) {
        this.loadListener = loadListener;
    }

    public View getRootView() {
        // Needs init to have run, since pdfViewCtrl is used without a check.
        return pdfViewCtrl.getRootView();
    }


    /**
     * 刷新当前页面
     */
    @Override
    public synchronized void refresh() {
        if (pdfDoc == null || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return;
        }
        Rect rect = new Rect();
        // Redraws only when the view is on screen, using its visible rectangle. In layout mode 3
        // the following page is refreshed too, so with current page 4 both pages 4 and 5 are
        // redrawn.
        if (pdfViewCtrl.getGlobalVisibleRect(rect)) {
            pdfViewCtrl.refresh(pdfViewCtrl.getCurrentPage(), rect);
            if (pdfViewCtrl.getPageLayoutMode() == 3 ) {
                pdfViewCtrl.refresh(pdfViewCtrl.getCurrentPage() + 1, rect);
            }
        }
    }


    /**
     * The first call cancels render tasks, drops pdfDoc and closes the view's document. Any later
     * call only notifies closeListener, once.
     */
    public final void closeDoc() {
        if (!docClosed) {
            if(renderTasks.size() > 0 ){
                for(BaseZalteroTask task: renderTasks){
                    if(pdfViewCtrl != null){
                        pdfViewCtrl.removeTask(task);
                    }
                }
                renderTasks.clear();
            }
            if (pdfDoc != null) {
                // Clearing pdfDoc makes the getters that check it return their defaults at once.
                pdfDoc = null;
            }
            try {
                if (pdfViewCtrl != null) {
                    pdfViewCtrl.closeDoc();
                }
            } catch (Exception e) {
                // A failing close is only logged, and docClosed is still set below.
                Log.e("PDFClose", "CloseEecption "+ System.currentTimeMillis());
            }
            docClosed = true;
        } else {
            if(closeListener != null && !closeNotified){
                closeNotified = true;
                closeListener.onClosed();
            }
        }

    }


    /**
     * Does nothing if init never ran or release already ran, because pdfViewCtrl is null in both
     * cases.
     */
    @Override
    public void destory() {
        try {
            if (pdfViewCtrl == null)
                return;
            // Runs before release, which nulls the pdfViewCtrl that closeDoc uses.
            closeDoc();
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters each listener this class registered, destroys the manager with the activity and
     * nulls the references. It returns at once when pdfViewCtrl is null, so a second call does
     * nothing.
     */
    public final void release(){
        if (pdfViewCtrl == null) {
            return;
        }
        handler.removeCallbacks(null);
        handler=null;
        pdfViewCtrl.unregisterDocEventListener(docEventListener);
        if(uiExtensionsManager!=null) {
            uiExtensionsManager.getDocumentManager().unregisterAnnotEventListener(annotEventListener);
        }
        docEventListener = null;
        for (PageEventHandler h : pageEventListeners) {
            pdfViewCtrl.unregisterPageEventListener(h);
        }
        pageEventListeners.clear();

        for (DoubleTapHandler h : doubleTapListeners) {
            pdfViewCtrl.unregisterDoubleTapEventListener(h);
        }
        doubleTapListeners.clear();

        // Needs the activity, so it runs before activity is nulled.
        uiExtensionsManager.onDestroy(activity);
        activity = null;
        uiExtensionsManager = null;
        pdfViewCtrl = null;
        pepBook = null;
        if (rootContainer != null) {
            // Removes every child of rootContainer, which may be the container's parent, not only
            // the view added in init.
            rootContainer.removeAllViews();
        }
        rootContainer = null;
        closeListener = null;
        loadListener = null;
    }

}
