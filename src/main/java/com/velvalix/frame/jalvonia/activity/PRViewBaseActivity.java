/*
 * Hosts a PDF textbook reader with tap-to-play audio, leaving play-mode UI, selection state and
 * the purchase tip to subclasses. onCreate inflates the reader layout, registers with EventBus and
 * creates the status holder and resource loader thread. openBook then initialises the PDF engine
 * and opens the book from a downloaded file, a cached copy, an online address or a fresh download.
 * Page callbacks call showPageAnnotations, which hands annotation contents to the loader thread;
 * its ResourseDownloadEvent results pause or resume the shared PlayThread. Taps, AnnotEvent posts
 * and playFromAnnot drive PlayData and selection, and release tears everything down and posts the
 * collected play tracks.
 */
package com.velvalix.frame.jalvonia.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.config.Config;
import com.google.gson.Gson;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.PRDownloaderManager;
import com.velvalix.frame.jalvonia.bean.AnnotInfo;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.Catalog;
import com.velvalix.frame.jalvonia.bean.PlayData;
import com.velvalix.frame.jalvonia.bean.PlayMode;
import com.velvalix.frame.jalvonia.bean.PlayTrackInfo;
import com.velvalix.frame.jalvonia.bean.ResData;
import com.velvalix.frame.jalvonia.bean.TracksData;
import com.velvalix.frame.jalvonia.event.AnnotEvent;
import com.velvalix.frame.jalvonia.event.ResourseDownloadEvent;
import com.velvalix.frame.jalvonia.event.ShowBuyDialog;
import com.velvalix.frame.jalvonia.module.screen.DiyPDFImageModule;
import com.velvalix.frame.jalvonia.view.ParentNoScrollView;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.velvalix.frame.pepbook.event.MyDragEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import k.j0.a.pepbook.DownloadCallback2;
import k.j0.a.pepbook.PepBookManager;
import k.j0.a.pepbook.PepDownloadManager;
import sdk.core.io.media.download.BookPresenter;
import sdk.core.io.media.download.DoubleTapHandler;
import sdk.core.io.media.download.PageEventHandler;
import app.settings4.AppSettings;
import app.jalvonia.sdk.core.data.LocalDataManager;
import lib.reader.core.common.listener.PlayCallback;
import app.download.url.BaseUrlFetcher;
import app.evaluate.PlayThread;
import app.evaluate.ResourceDownloadThread;
import app.jalvonia.util.BookLookup;
import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.NativeLibInstaller;
import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;
import app.read.popup.LoadStateHolder;
import app.read.popup.ToastUtil;
import analytics.core.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PRViewBaseActivity extends BaseJalvoniaActivity {
    private static final String TAG = "PRViewBaseActivityTAG";
    public RelativeLayout readContainer;
    public TextView translateView;

    public ParentNoScrollView scrollView;
    public PlayData playData;
    /**
     * Static, so the mode is shared by every instance in the process; in this class only
     * stopPlayback sets it back to NORMAL, while startRepeatSelect, playFromAnnot and onReceive
     * move it to the other modes.
     */
    public static PlayMode playMode = PlayMode.NORMAL;
    public PlayThread player;
    public ResourceDownloadThread loaderThread;

    public PepBook currentBook;

    public int totalPages;
    public LoadStateHolder statusView;

    /**
     * Read by onAnnotChange; while false the translation line is always hidden.
     */
    public static boolean showTranslate = false;
    public static boolean autoPlayEnabled = false;

    public Context appContext;

    public String nodeId;
    public String nodeName;
    public List<Catalog> catalogs;
    public Catalog currentCatalog;

    /**
     * Zero-based page index, updated by onPageChanged and saved per book in onPause; onDownload
     * drops events for other pages and isPlayingOtherPage compares it with annotPage.
     */
    public int currentPage = 0;
    /**
     * Set once in onCreate and reported as the open time by uploadTrackInfo.
     */
    public long startTime;
    /**
     * One entry per resource id, filled by addTrackDuration and posted as a whole by
     * uploadTrackInfo.
     */
    public List<TracksData> tracks = new ArrayList<>();
    public BookList.TextbooksBean textbook;
    public View rootView;
    public boolean bookOpened;
    /**
     * Set to 0 by showBook, 1 by closeBook and 2 by loadBookWithTitle.
     */
    public int loadState;
    /**
     * Page of the last annotation reported in an AnnotEvent, parsed from its AnnotInfo page
     * string.
     */
    public int annotPage;
    /**
     * Set by openBook from the device orientation; when it equals landscapeMode,
     * showPageAnnotations also loads the page to the right.
     */
    public int orientationMode;
    public int portraitMode = 0;//竖屏
    public int landscapeMode = 1;
    public int pendingPage;
    public String pendingText;
    public int pendingCount;
    /**
     * Incremented by every showErrorWithRetry; openBook uses it to choose between online loading
     * and a full download.
     */
    public int loadAttempts;//加载pdf文件尝试次数
    /**
     * Given to every PlayThread this class creates; after each completed play it logs an analytics
     * event with the book id and resource id, then records the play through addTrackDuration.
     */
    public PlayCallback annotListener = new PlayCallback() {
        @Override
        public void onPlayComplete(AnnotInfo annotInfo, int i, int i1) {
            Log.i(TAG, "统计一次播放————————————————————");
            UmsAgent.onEvent("dd100004", AppSettings.bookId + "," + annotInfo.getResid());
            addTrackDuration(annotInfo, i, i1);
        }
    };


    /**
     * Subclass hooks for play-mode UI: exitPlayMode runs from onAnnotChange when a resource is
     * missing or CONTINUE/REPEAT playback ends, showRepeatStartOne after entering REPEAT_SELECT,
     * showRepeatStartTwo after the first pick, showContinuousPlay after the second, and
     * updatePlayState after onReceive hands data to the player.
     */
    public abstract void exitPlayMode();

    public abstract void showRepeatStartTwo();

    public abstract void showContinuousPlay();

    public abstract void showRepeatStartOne();

    public abstract void updatePlayState(boolean isCompile);

    /**
     * 点击重试
     */
    private void showErrorWithRetry(String text) {
        // The failure is counted before the retry button appears, so the openBook run started by
        // the retry chooses its source from the new count.
        loadAttempts++;
        statusView.showRetry(text + "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBook();
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    public void showContent() {


        statusView.setContentVisible(true);
    }


    /**
     * Must run after onCreate, since it uses readContainer, statusView and textbook; each retry
     * runs it again and re-registers all listeners and a new PlayData.
     */
    public void openBook() {
        showLoading();
        try {
            // The engine config is read from a raw resource, and the stream is closed once Config
            // has been built and before the engine is initialised.
            InputStream inputStream = getApplicationContext().getResources().openRawResource(R.raw.uiextensions_config);
            Config config = new Config(inputStream);
            inputStream.close();
            PepBookManager.getInstance().loadLibraryAndInit(this, readContainer, false, config);
            // Page layout mode 1 is used in portrait and 3 in landscape; any other orientation
            // leaves both the layout mode and orientationMode unchanged.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                PepBookManager.getInstance().getViewControl().setPageLayoutMode(1);
                orientationMode = portraitMode;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                PepBookManager.getInstance().getViewControl().setPageLayoutMode(3);
                orientationMode = landscapeMode;
            }
            DiyPDFImageModule imageModule = new DiyPDFImageModule(this);
            PepBookManager.getInstance().getViewControl().registerModule(imageModule);
        } catch (Exception e) {
            NativeLibInstaller.deleteLibrary(this);
            finish();
            return;
        } catch (Error e) {
            NativeLibInstaller.deleteLibrary(this);
            finish();
            Log.e("PepBookManager", "so load Error");
            return;
        }
        currentBook = new PepBook();
        currentBook.setId(AppSettings.bookId);
        // The counter wraps once it passes 5: counts 0 to 2 try online loading, 3 to 5 download
        // the whole book, and the failure after that, which raises the count to 6, resets it to 0
        // so online loading is tried again.
        if (loadAttempts > 5) {
            loadAttempts = 0;
        }
        // Sources are tried in order: a fully downloaded book, then a cached copy, then the
        // network.
        if (PRDownloaderManager.getInstance().isDownloaded(textbook)) {
            //已下载好pdf
            Log.i(TAG, "加载已下载pdf");
            currentBook.setPdfPath(BookResourceUtils.getBookPath(textbook));
            PepBookManager.getInstance().openBook(currentBook);

        } else {
            //走缓存
            String timeStamp = PrefUtil.getModifyTime(this, AppSettings.bookId);
            currentBook.setPdfPath(BookResourceUtils.getBookDir(textbook));
            if (timeStamp.equals(textbook.getModify_time())
                    && BookResourceUtils.isBookUrlExists(textbook)) {
                PepBookManager.getInstance().openBook(currentBook);
                Log.i(TAG, "加载缓存pdf");
            } else {

                // Example: after two failures loadAttempts is 2 and this branch loads online;
                // after a third it is 3 and the else branch downloads instead.
                if (loadAttempts < 3) {
                    //在线加载
                    String onlinePath = BookResourceUtils.getBookUrl(textbook);
                    // Here the resolved address arrives in onUrlError and is set as the book URL
                    // before opening; onError counts a failure and shows a retry.
                    new BaseUrlFetcher(this, AppSettings.getPlatform(), onlinePath) {
                        @Override
                        public void onUrlError(String s) {
                            Log.i(TAG, "在线加载pdf" + s.toString());
                            currentBook.setUrl(s);
                            PepBookManager.getInstance().openBook(currentBook);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            Log.i(TAG, "获取加载地址失败");
                            showErrorWithRetry("在线加载失败");
                        }
                    };
                } else {
                    // The download address is resolved first and then passed to downloadTextbook;
                    // an exception thrown synchronously from that call is reported as a download
                    // failure.
                    final String jalvonia_url = BookResourceUtils.getDownloadUrl(textbook);
                    Log.i(TAG, "Download_url:" + jalvonia_url);
                    new BaseUrlFetcher(appContext, AppSettings.getPlatform(), jalvonia_url) {
                        @Override
                        public void onUrlError(String s) {
                            try {
                                Log.i(TAG, "获取下载地址成功" + s.toString());
                                downloadTextbook(textbook, s);
                            } catch (Exception e) {
                                showErrorWithRetry("下载失败");
                            }
                        }

                        @Override
                        public void onError(String s, String s1) {
                            Log.i(TAG, "获取下载地址失败");
                            showErrorWithRetry("下载失败");
                        }
                    };

                }

            }

        }

        // Book lifecycle callbacks: zoom values feed the progress text, and loadBookWithTitle
        // counts a failure on the UI thread because it updates statusView.
        PepBookManager.getInstance().setListener(new BookPresenter() {
            @Override
            public void setZoom(float currentSize) {
                updateProgress(currentSize);
            }

            @Override
            public void closeBook(PepBook pepBook) {
                loadState = 1;
            }

            @Override
            public void showBook(PepBook pepBook) {
                // Saving the modify time only once the book shows is what lets the cache check at
                // the top of openBook accept this copy next time.
                PrefUtil.saveModifyTime(PRViewBaseActivity.this, AppSettings.bookId, textbook.modify_time);
                loadState = 0;
            }

            @Override
            public void loadBook(PepBook pepBook) {
                try {
                    //打开书
                    bookOpened = true;
                    Log.i(TAG, "onBookOpened");
                    // Restores currentPage, which may be nonzero from an earlier open, and starts
                    // loading its resources before the content is shown; totalPages is only set
                    // when the engine passes a book.
                    PepBookManager.getInstance().getViewControl().gotoPage(currentPage);
                    showPageAnnotations(currentPage);

                    if (pepBook != null) {
                        totalPages = pepBook.getTotalPage();
                        updateSelectableState(true);
                    }
                    showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void loadBookWithTitle(PepBook pepBook, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadState = 2;
                        showErrorWithRetry("在线加载失败");
                    }

                });

            }
        });


        // Page visibility drives resource loading, and page changes drive the purchase limit and
        // currentPage.
        PepBookManager.getInstance().getViewControl().registerPageEventListener(new PageEventHandler() {

            @Override
            public void onPageVisible(int pageIndex) {
                Log.i(TAG, "onPageVisible__" + pageIndex);
                showPageAnnotations(pageIndex);
            }

            @Override
            public void onPageInvisible(int pageIndex) {
                Log.i(TAG, "onPageInvisible____" + pageIndex);
                // In NORMAL mode, when the page holding the playing annotation scrolls away, the
                // selection is cleared, the player pauses and the translation line is hidden.
                if (isPlayingOtherPage()) {
                    Log.i(TAG, "isStopPlay");
                    if (PepBookManager.getInstance().getViewControl() != null) {
                        PepBookManager.getInstance().getViewControl().setSelectedAnnot(null);
                    }
                    player.pause();
                    translateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageWillMove(int hintState, int toPageIndex) {
                Log.i(TAG, "onPageWillMove");
            }

            @Override
            public void onPageMoved(boolean success, int toPageIndex, int hintState) {
                Log.i(TAG, "onPageMoved");
            }

            @Override
            public void onPageJumped() {
                Log.i(TAG, "onPageJumped");
            }

            @Override
            public void onPagesWillRemove(int[] pageIndexes) {
                Log.i(TAG, "onPagesWillRemove");
            }

            @Override
            public void onPagesRemoved(boolean success, int[] pageIndexes) {
                Log.i(TAG, "onPagesRemoved");
            }

            @Override
            public void onPagesWillInsert(int dstIndex, int[] pageIndexes) {
                Log.i(TAG, "onPagesWillInsert");
            }

            @Override
            public void onPagesInserted(boolean success, int dstIndex, int[] pageIndexes) {
                Log.i(TAG, "onPagesInserted");
            }

            @Override
            public void onPagesWillRotate(int[] pageIndexes, int rotation) {
                Log.i(TAG, "onPagesWillRotate");
            }

            @Override
            public void onPagesRotated(boolean success, int[] pageIndexes, int rotation) {
                Log.i(TAG, "onPagesRotated");
            }

            @Override
            public void onPageChanged(int oldPageIndex, int currentPageIndex) {
                try {
                    // While AppSettings.firstLaunch is false, any page index above 4 shows the
                    // purchase tip and sends the view back to index 3; for example, swiping from
                    // index 4 to 5 lands back on 3 and currentPage stays 4.
                    boolean VIP = !AppSettings.firstLaunch;
                    if (VIP && currentPageIndex > 4) {
                        showPurchaseTip("clickread");
                        if (PepBookManager.getInstance().getViewControl() != null) {
                            PepBookManager.getInstance().getViewControl().gotoPage(3);
                        }
                    } else {

                        currentPage = currentPageIndex;
                        UmsAgent.onEvent("dd100007", AppSettings.bookId + "," + currentPageIndex);
                        // The view is already on this page in most cases, so jumpToPage usually
                        // does nothing here.
                        jumpToPage(currentPage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Every handler returns false so the engine keeps its own gesture handling; a confirmed
        // single tap only turns selection off through updateSelectableState(false).
        PepBookManager.getInstance().getViewControl().registerDoubleTapListener(new DoubleTapHandler() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.i(TAG, "onDoubleTap");
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                Log.i(TAG, "onDoubleTapEvent");
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.i(TAG, "onSingleTapConfirmed");
                updateSelectableState(false);
                return false;
            }
        });
        // PlayData is created only here, so stopPlayback, startRepeatSelect and playFromAnnot rely
        // on openBook having run first.
        playData = new PlayData(playMode);
    }


    /**
     * True only when a player exists, the mode is NORMAL, audio is playing, and the last played
     * annotation is on a page other than currentPage.
     */
    public final boolean isPlayingOtherPage() {
        return player != null && playMode == PlayMode.NORMAL
                && player.isPlaying() && annotPage != currentPage;
    }

    /**
     * Shows a whole percent only strictly between 0 and 100; the cast truncates, so 37.8 shows
     * "37%", while 0 or 100 clears the text. The update is posted to the UI thread because engine
     * and download callbacks call it.
     */
    public void updateProgress(float progress) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress > 0f && progress < 100f) {
                        statusView.showMessage((int) progress + "%");
                    } else {
                        statusView.showMessage("");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the download keyed by book id; UI progress comes from the unzip callback, and
     * reopening the book happens in onCancel.
     */
    private void downloadTextbook(final BookList.TextbooksBean bean, final String jalvonia_url) {

        PepDownloadManager.getInstance().createDownload(bean.book_id, jalvonia_url, new DownloadCallback2() {


            @Override
            public void onStart2(String s) {
                //noneed
            }

            @Override
            public void onCancel2(String s) {
                //noneed
            }

            @Override
            public void onError(String s, String s1) {
                // A failed download deletes the local book record and then counts a failure and
                // shows a retry on the UI thread.
                Log.i(TAG, "onError————————" + s1);
                LocalDataManager.getInstance().deleteBook(bean.book_id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorWithRetry("下载教材失败");
                    }
                });

            }


            @Override
            public void onDownloadProgress(String bookId, long current, long total, float v) {
                try {
                    // Runs on every progress callback, so the analytics event and the state-2
                    // update repeat for each one.
                    Log.i(TAG, "onStart_current" + current + "___total_" + total);
                    UmsAgent.onEvent("dd100009", bean.book_id);
                    LocalDataManager.getInstance().setBookState(bean.book_id, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUnzipProgress(String s, float v, String s1) {
                try {
                    updateProgress(v);
                    Log.i(TAG, "onProgerss____" + v + "——--speed——" + s1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean canInterceptZip(String s, String s1, String s2) {
                Log.i(TAG, "canInterceptZip");
                return false;
            }


            @Override
            public void onFinish(String s) {
                //noneed
            }

            // Logs "onZipSuccess", sets the file state to 4 and reopens the book on the UI thread,
            // so openBook runs its source selection again from the top.
            @Override
            public void onCancel(String s) {
                Log.i(TAG, "onZipSuccess");
                LocalDataManager.getInstance().setFileState(s, 4);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openBook();
                    }
                });
            }

        });
    }

    /**
     * The parameter hides the field; gotoPage is only called when the view is on a different page,
     * and nothing happens before the engine has a view control.
     */
    public void jumpToPage(int currentPage) {
        if (PepBookManager.getInstance().getViewControl() != null) {
            if(PepBookManager.getInstance().getViewControl().getCurrentPage()!=currentPage)
            PepBookManager.getInstance().getViewControl().gotoPage(currentPage);
        }
    }

    /**
     * 停止播放，释放相关资源
     */

    public void stopPlayback() {
        stopCurrentPlayback();
        playMode = PlayMode.NORMAL;
        playData.setMode(playMode);
        playData.clear();
        scrollView.setCanScroll(true);
        if (PepBookManager.getInstance().getViewControl() != null) {
            PepBookManager.getInstance().getViewControl().setSelectedAnnot(null);
        }
        EventBus.getDefault().post(new AnnotEvent(null));
    }

    /**
     * 重复选读,将历史选中内容重复播放
     */
    public void startRepeatSelect() {
        // Enters selection of a repeat range: onReceive takes the next tap as the start and the
        // one after it as the end.
        UmsAgent.onEvent("dd100008", AppSettings.bookId + ",0");
        playMode = PlayMode.REPEAT_SELECT;
        playData.setMode(playMode);
        playData.clear();
        showRepeatStartOne();
    }

    /**
     * Stops audio and clears the selection without changing playMode or playData; callers set
     * those themselves.
     */
    private void stopCurrentPlayback() {
        //关闭选中模式
        if (PepBookManager.getInstance().getViewControl() != null) {
            PepBookManager.getInstance().getViewControl().setSelectedAnnot(null);
        }
        //播放中断
        if (player != null) {
            player.halt();
        }
    }

    /**
     * 上传埋点
     */
    private void uploadTrackInfo() {
        // Posts one PlayTrackInfo with the open time from onCreate, the current time as close
        // time, the current page and the accumulated tracks list.
        PlayTrackInfo trackInfo = new PlayTrackInfo();
        trackInfo.setBook_id(AppSettings.bookId);
        trackInfo.setPageNum(currentPage);
        trackInfo.setOpenTime(startTime + "");
        trackInfo.setCloseTime(System.currentTimeMillis() + "");
        trackInfo.setTracks(tracks);
        EventBus.getDefault().post(trackInfo);
        UmsAgent.onEvent("dd100002", AppSettings.bookId);
    }

    public void hideLoading() {
        statusView.dismiss();
    }

    public void showLoading() {

        statusView.showMessage("正在加载书籍...");
    }

    /**
     * 从指定annot开始连读
     *
     * @param annot 起始的annot
     */
    public void playFromAnnot(Annot annot) {
        // Scrolling is locked for continuous reading. The annotation content is parsed as JSON
        // into AnnotInfo only to jump to its page; a parse failure is logged and playback still
        // starts.
        scrollView.setCanScroll(false);
        UmsAgent.onEvent("dd100008", AppSettings.bookId + ",2");
        stopCurrentPlayback();
        AnnotInfo annotInfo = null;
        if (annot != null) {
            try {
                String jsonContent = annot.getContent().toString();
                annotInfo = new Gson().fromJson(jsonContent, AnnotInfo.class);
                int page = Integer.parseInt(annotInfo.getPage());
                if (page != currentPage)
                    jumpToPage(page);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In CONTINUE mode the play data holds just the starting annotation; the player is
            // created on first use and reused afterwards.
            playMode = PlayMode.CONTINUE;
            playData.setMode(playMode);
            playData.clear();
            playData.addResData(annot);
            if (player == null) {
                player = new PlayThread(this, playData);
                player.setAnnotListener(annotListener);
                player.startPlaying();
            } else {
                player.setPlayData(playData);
            }
        } else {
            ToastUtil.makeText(this, "无连读内容", Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void updateSelectableState(boolean canSelect);

    public abstract void showPurchaseTip(String s);

    /**
     * Records one completed play. When nodeId is empty, the leaf catalog for currentPage is looked
     * up, and if none exists the play is not recorded at all.
     */
    private void addTrackDuration(AnnotInfo annotInfo, int start, int end) {
        String sectionId = "";
        String sectionName = "";
        if (StringUtils.isEmpty(nodeId)) {
            currentCatalog = BookLookup.findLeafCatalog(catalogs, currentPage);
            if (currentCatalog == null) {
                return;
            } else {
                nodeId = currentCatalog.getNodeID();
                nodeName = currentCatalog.getNodeName();
            }
        }
        // The section fields stay empty strings when no catalog matches currentPage.
        Catalog sectionCatalog = BookLookup.findCatalog(catalogs, currentPage);
        if (sectionCatalog != null) {
            sectionId = sectionCatalog.getNodeID();
            sectionName = sectionCatalog.getNodeName();
        }
        System.currentTimeMillis();
        // The start offset arrives in milliseconds and is stored in seconds; for example, 2500
        // becomes 2.5.
        double left = (double) start / 1000;
        TracksData item = new TracksData();
        item.setS_id(annotInfo.getResid());
        // When the list already holds an entry for this resource id, only the new offset is
        // appended to it; contains relies on TracksData equality, and the loop then finds the
        // entry by s_id.
        if (tracks.contains(item)) {
            for (int i = 0; i < tracks.size(); i++) {
                TracksData temp = tracks.get(i);
                if (temp.getS_id().equals(annotInfo.getResid())) {
                    tracks.get(i).getDurations().add(left);
                    break;
                }
            }
        } else {
            item.setG_id(nodeId);
            item.setName(nodeName);
            List<Double> durations = new ArrayList<>();
            durations.add(left);
            item.setDurations(durations);
            // The evaluate text prefers the translated word and falls back to the original word
            // when the translation is empty.
            if (StringUtils.isEmpty(annotInfo.getTransWord())) {
                item.setEvaluateText(annotInfo.getOriWord());
            } else {
                item.setEvaluateText(annotInfo.getTransWord());
            }
            item.setJump_page(currentPage);
            item.setEnd_date(left);
            item.setStr_date(0);
            item.setFile_path(annotInfo.getResOnPath());
            item.setText(annotInfo.getOriWord());
            item.setChapter_id(sectionId);
            item.setChapter_name(sectionName);
            tracks.add(item);

        }

    }

    /**
     * The player pauses while the page's resources load. Annotation contents for the page, plus
     * the next page in landscape, go to loaderThread, whose ResourseDownloadEvent results resume
     * the player in onDownload; with no contents the player resumes at once.
     */
    public void showPageAnnotations(int pageInex) {
        try {
            if (player != null) {
                player.setPaused(true);
            }
            List<Annot> annots;
            ArrayList<String> res = new ArrayList<>();
            annots = PepBookManager.getInstance().getViewControl().getAnnots(pageInex);
            if (annots != null && annots.size() > 0) {
                for (Annot annot : annots) {
                    try {
                        res.add(annot.getContent());
                    } catch (PDFException pdfException) {
                        pdfException.printStackTrace();
                    }
                }
            }
            // 横屏时同时加载右侧一页
            if (orientationMode == landscapeMode) {
                annots = PepBookManager.getInstance().getViewControl().getAnnots(pageInex + 1);
                if (annots != null && annots.size() > 0) {
                    for (Annot annot : annots) {
                        try {
                            res.add(annot.getContent());
                        } catch (PDFException pdfException) {
                            pdfException.printStackTrace();
                        }
                    }
                }
            }
            if (!res.isEmpty()) {
                loaderThread.loadResources(pageInex, res);
            } else {
                if (player != null) {
                    player.setPaused(false);
                }
                showContent();
            }
            // The catalog node is refreshed for every shown page, so addTrackDuration tags plays
            // with this page's node.
            currentCatalog = BookLookup.findLeafCatalog(catalogs, pageInex);
            if (currentCatalog != null) {
                nodeId = currentCatalog.getNodeID();
                nodeName = currentCatalog.getNodeName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnotChange(AnnotEvent event) {
        try {
            if (event.getResAnnot() != null && event.getResAnnot().getAnnotInfo() != null) {
                // annotPage is only updated when the event carries a resource with AnnotInfo, and
                // isPlayingOtherPage compares it with currentPage.
                annotPage = Integer.parseInt(event.getResAnnot().getAnnotInfo().getPage());
            }

            // A missing resource file shows a toast, leaves play mode through the subclass and
            // dismisses the status view.
            if (event.getState() == AnnotEvent.NO_FILE) {
                Log.i("qqq", "llll");
                ToastUtil.makeText(getApplication(), "未找到资源文件", Toast.LENGTH_SHORT).show();
                exitPlayMode();
                statusView.dismiss();
            } else {
                ResData resData = event.getResAnnot();
                Annot recordAnnot = null;
                if (resData != null) {
                    if (PepBookManager.getInstance().getViewControl() != null) {
                        recordAnnot = PepBookManager.getInstance().getViewControl().getSelectedAnnot();
                    }
                    AnnotInfo info = resData.getAnnotInfo();

                    Log.i(TAG, (resData.getAnnotInfo().getResid()));
                    // The translation line is shown only when showTranslate is true, the book id
                    // equals "12", AnnotInfo is present and its translated word is non-empty;
                    // every other case hides it.
                    if (!showTranslate || AppSettings.bookId != null && !"12".equals(AppSettings.bookId)) {
                        translateView.setVisibility(View.GONE);
                    } else {
                        if (AppSettings.bookId != null && "12".equals(AppSettings.bookId) && info != null && !info.getTransWord().isEmpty()) {
                            translateView.setVisibility(View.VISIBLE);
                            translateView.setText(info.getTransWord());
                        } else {
                            translateView.setVisibility(View.GONE);
                        }
                    }
                    // Selection and highlight change only when the resource's annotation differs
                    // from the one already selected, and the view then moves to that annotation's
                    // page if it is on another page.
                    if (recordAnnot == null || resData.getAnnot() == null || !resData.getAnnot().equals(recordAnnot)) {
                        PepBookManager.getInstance().getViewControl().setSelectedAnnot(resData.getAnnot());
                        PepBookManager.getInstance().getViewControl().highlightAnnot(resData.getAnnot());
                        if (resData.getAnnot() != null && resData.getAnnot().getPage().getIndex() != PepBookManager.getInstance().getViewControl().getPageIndex()) {
                            PepBookManager.getInstance().getViewControl().gotoPage(resData.getAnnot().getPage().getIndex());
                        }
                    }
                } else {
                    // An event with no resource clears the selection and, in CONTINUE or REPEAT
                    // mode, ends playback through exitPlayMode.
                    if (PepBookManager.getInstance().getViewControl() != null) {
                        PepBookManager.getInstance().getViewControl().setSelectedAnnot(null);
                    }
                    if (playData.getMode() == PlayMode.CONTINUE || playData.getMode() == PlayMode.REPEAT) {
                        exitPlayMode();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBuy(ShowBuyDialog buyDialog) {
        // Opens the purchase tip with an empty string, unlike the "clickread" used when the page
        // limit is hit.
        showPurchaseTip("");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration here is paired with the unregister in release.
        appContext = this;
        Log.i(TAG, "onCreate");
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
        // The layout is inflated without a parent and exposed through getRootView.
        rootView = LayoutInflater.from(this).inflate(R.layout.view_read_root, null);
        readContainer = rootView.findViewById(R.id.read_view);
        scrollView = rootView.findViewById(R.id.no_scroll);
        translateView = rootView.findViewById(R.id.tv_read_translate);
        statusView = new LoadStateHolder(rootView);
        loaderThread = new ResourceDownloadThread<>(this);
        // Refresh reloads the current page's resources once the engine exists; before that it only
        // hides the loading view.
        statusView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PepBookManager.getInstance().getViewControl() != null) {
                    showPageAnnotations(currentPage);
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(ResourseDownloadEvent event) {
        // Events for a page other than currentPage only resume the player.
        if (event.getPageNum() != currentPage) {
            if (player != null) {
                player.setPaused(false);
            }
            return;
        }
        // States 0 and 1 show progress or a message and keep the player paused; 2 clears the
        // message, shows content and resumes; 3 shows content, dismisses the status view and
        // pauses; 4 only pauses.
        switch (event.getState()) {
            case 0:
                Log.i("LoadThread", "0");
                statusView.showProgress();
                if (player != null) {
                    player.setPaused(true);
                }
                break;

            case 1:
                Log.i("LoadThread", "" + event.getTip());
                statusView.showMessage(event.getTip());
                if (player != null) {
                    player.setPaused(true);
                }
                break;

            case 2:
                Log.i("LoadThread", "2");
                statusView.showMessage("");
                statusView.setContentVisible(true);
                if (player != null) {
                    player.setPaused(false);
                }
                break;
            case 3:
                statusView.setContentVisible(true);
                statusView.dismiss();
                if (player != null) {
                    player.setPaused(true);
                }
            case 4:
                if (player != null) {
                    player.setPaused(true);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves currentPage per book id each time the activity pauses.
        PrefUtil.savePage(this, AppSettings.bookId, currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MyDragEvent event) {
        try {
            // Taps are handled by the static playMode; FOLLOW and REPEAT return before the player
            // is touched.
            switch (playMode) {
                case REPEAT_SELECT:
                    // In REPEAT_SELECT the first tap stores the start and unlocks scrolling so the
                    // user can reach the end page; the second tap adds the end, switches to
                    // REPEAT, locks scrolling and falls through to start playback.
                    if (playData.getSize() == 0) {
                        scrollView.setCanScroll(true);
                        playData.addResData(event.getAnnot());
                        showRepeatStartTwo();
                        return;
                    } else {
                        scrollView.setCanScroll(false);
                        playData.addResData(event.getAnnot());
                        playMode = PlayMode.REPEAT;
                        playData.setMode(playMode);
                        showContinuousPlay();
                    }
                    break;
                // CONTINUE and NORMAL replace the play data with the tapped annotation and go on
                // to start or update the player; NORMAL also logs the tap with the current page.
                case CONTINUE:
                    //连读
                    playData.clear();
                    playData.addResData(event.getAnnot());
                    break;
                case NORMAL:
                    UmsAgent.onEventExtended("dd010050", AppSettings.bookId, "", "page_index:" + currentPage);
                    playData.clear();
                    playData.addResData(event.getAnnot());
                    break;
                // FOLLOW stores the tapped annotation but leaves the player untouched.
                case FOLLOW:
                    playData.clear();
                    playData.addResData(event.getAnnot());
                    return;
                // Taps are ignored while a repeat range plays.
                case REPEAT:
                    return;
                default:
                    break;
            }
            // The player thread is created and started once, and later taps only swap its play
            // data.
            if (player == null) {
                player = new PlayThread(this, playData);
                player.setAnnotListener(annotListener);
                player.startPlaying();
            } else {
                player.setPlayData(playData);
            }
            // The subclass gets the player's playing state right after the handoff.
            updatePlayState(player.isPlaying());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view control is destroyed first, then the tracks are posted, the EventBus registration
     * from onCreate is removed, the loader thread is interrupted and the player is halted.
     */
    public void release() {
        Log.i(TAG, "destroy");
        if (PepBookManager.getInstance().getViewControl() != null) {
            PepBookManager.getInstance().getViewControl().destory();
        }
        uploadTrackInfo();
        EventBus.getDefault().unregister(this);
        if (loaderThread != null)
            loaderThread.interrupt();
        if (player != null) {
            try {
                player.halt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
