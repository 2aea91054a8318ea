/*
 * Opens a book in the reader activity, first loading native libraries through SoManager when
 * AppSettings.autoPlay is set. The singleton stores the activity, book, mode and page, and the
 * load callbacks post their codes as Messages to MessageHandler. MessageHandler forwards progress
 * and errors to the caller's SoCallback and launches PRViewActivity when code 13 arrives. Without
 * autoPlay the activity launches at once. getBookCatalog separately builds thumbnail entries for
 * cover and body pages.
 */
package com.velvalix.frame.jalvonia;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velvalix.frame.jalvonia.activity.PRViewActivity;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.ThumbnailBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.StringUtils;
import app.jalvonia.util.PrefUtil;
import app.read.popup.ToastUtil;
import app.settings4.AppSettings;
import evaluate.nav.SoManager;
import sdk.reader.core.book.listener.SoCallback;
import org.greenrobot.eventbus.EventBus;

public class PRViewManager {
    public static PRViewManager instance;
    /**
     * Set only by the openBook overloads that take a callback; the other overloads keep the
     * previous one.
     */
    public SoCallback readerCallback;
    public Activity activity;
    public BookList.TextbooksBean currentBook;
    public boolean singleMode;
    public int pageIndex;

    /**
     * Created by the first openBook call that passes validation and reused afterwards, so it stays
     * bound to the thread that made that call.
     */
    public MessageHandler handler;

    public class MessageHandler extends Handler {

        public MessageHandler(Activity activity) {
            new WeakReference<>(activity);
        }

        /**
         * Codes come from SoManager progress and error reports. Code 14 ends with onError, code 13
         * reports 100 and opens the reader with the fields stored by openBook, and any other code
         * forwards arg1 as progress.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // loading failed
                case 14:
                    EventBus.getDefault().unregister(this);
                    if (getReaderCallback() != null) {
                        getReaderCallback().onError(msg.what, "");
                    }
                    break;
                // loading finished, open the reader
                case 13:
                    if (getReaderCallback() != null) {
                        getReaderCallback().onProgress(msg.what, 100);
                    }
                    // The mode is passed inverted, so single mode launches with false.
                    PRViewActivity.launch(getActivity(), getCurrentBook(), !isSingleMode(), getPageIndex());
                    EventBus.getDefault().unregister(this);
                    break;
                default:
                    if (getReaderCallback() != null) {
                        getReaderCallback().onProgress(msg.what, msg.arg1);
                    }
                    break;
            }
        }
    }

    public static PRViewManager getInstance() {
        if (instance == null) {
            synchronized (PRViewManager.class) {
                if (instance == null) {
                    instance = new PRViewManager();
                }
            }
        }
        return instance;
    }


    public void changePlayingType(int mode) {
    }

    public void needRereadOfSingleSentence(boolean yes) {
    }

    public void needShowHotspots(boolean yes) {
    }

    public void needShowCatalogView(boolean yes) {
    }

    public void needShowTranslateOnReading(boolean yes) {
    }

    public void setPlayingRate(float rate) {
    }

    public void openBook(Activity activity, BookList.TextbooksBean book, boolean singleMode, SoCallback callback) {
        this.readerCallback = callback;
        openBook(activity, book, singleMode);
    }

    public void openBook(Activity activity, BookList.TextbooksBean book, boolean singleMode, int pageIndex, SoCallback callback) {
        this.readerCallback = callback;
        openBook(activity, book, singleMode, pageIndex);
    }

    /**
     * Only non-single mode resumes from the page saved in preferences for this book; single mode
     * starts at 0.
     */
    public void openBook(Activity activity, BookList.TextbooksBean book, boolean singleMode) {
        if (book == null || StringUtils.isEmpty(book.book_id)) {
            ToastUtil.makeText(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int pageIndex = 0;
        if (!singleMode) {
            pageIndex = PrefUtil.getLastPage(activity, book.book_id);
        }
        openBook(activity, book, singleMode, pageIndex);
    }

    /**
     * Single mode forces page 0 even when a page is given. State is stored before loading starts
     * because the handler reads it when code 13 arrives.
     */
    public void openBook(Activity activity, BookList.TextbooksBean book, boolean singleMode, int pageIndex) {
        if (book == null || StringUtils.isEmpty(book.book_id)) {
            ToastUtil.makeText(activity, "打开失败", Toast.LENGTH_SHORT).show();
            return;
        }

        if (singleMode) {
            pageIndex = 0;
        }

        if (handler == null) {
            handler = new MessageHandler(activity);
        }
        this.activity = activity;
        this.currentBook = book;
        this.singleMode = singleMode;
        this.pageIndex = pageIndex;

        // Error messages carry no arg1, so any error code other than 13 or 14 reaches the default
        // branch as progress 0.
        if (AppSettings.autoPlay) {
            SoManager.getInstance().load(activity, new SoCallback() {
                @Override
                public void onProgress(int code, int progress) {
                    Message message = Message.obtain();
                    message.what = code;
                    message.arg1 = progress;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    Message message = Message.obtain();
                    message.what = errorCode;
                    handler.sendMessage(message);
                }
            });
        } else {
            PRViewActivity.launch(this.activity, this.currentBook, !this.singleMode, this.pageIndex);
        }
    }

    private SoCallback getReaderCallback() {
        return readerCallback;
    }

    private Activity getActivity() {
        return activity;
    }

    private BookList.TextbooksBean getCurrentBook() {
        return currentBook;
    }

    private boolean isSingleMode() {
        return singleMode;
    }

    private int getPageIndex() {
        return pageIndex;
    }

    /**
     * Builds coverTotalNum entries with file prefix 1, then body entries with prefix 2, each file
     * named by its prefix plus a three-digit page number. Each entry holds the relative path, the
     * absolute path under the book directory (or empty if that file is missing) and a label. For
     * example, unitStartNo 5 with i 2 gives 1007.JPG labelled unitPrefix plus 2; the first cover
     * gets an empty label.
     */
    public static List<ThumbnailBean> getBookCatalog(int totalNum, int coverTotalNum, String unitPrefix, int unitStartNo) {
        List<ThumbnailBean> ret = new ArrayList<>();
        if (totalNum == 0)
            return ret;

        int i;
        for (i = 0; i < coverTotalNum; i++) {
            int pageNumber = i + unitStartNo;
            String imageZippedPath = AppSettings.userName + BookResourceUtils.getCloudPath(AppSettings.channelName)
                    + "/" + 1 + String.format("%03d", pageNumber) + ".JPG";
            if (!new File(imageZippedPath).exists()) {
                imageZippedPath = "";
            }
            String imageSrcPath = BookResourceUtils.getCloudPath(AppSettings.channelName)
                    + "/" + 1 + String.format("%03d", pageNumber) + ".JPG";
            if (i == 0) {
                ret.add(new ThumbnailBean(imageSrcPath, imageZippedPath, ""));
            } else {
                ret.add(new ThumbnailBean(imageSrcPath, imageZippedPath, unitPrefix + i));
            }
        }
        // Body pages start at AppSettings.currentPage and are labelled with their page number; for
        // example, currentPage 3 gives 2003.JPG labelled 3. When coverTotalNum is at least
        // totalNum, this loop runs zero times.
        for (i = 0; i < totalNum - coverTotalNum; i++) {
            int pageNumber = AppSettings.currentPage + i;
            String imageZippedPath = AppSettings.userName + BookResourceUtils.getCloudPath(AppSettings.channelName)
                    + "/" + 2 + String.format("%03d", pageNumber) + ".JPG";
            if (!new File(imageZippedPath).exists()) {
                imageZippedPath = "";
            }
            String imageSrcPath = BookResourceUtils.getCloudPath(AppSettings.channelName)
                    + "/" + 2 + String.format("%03d", pageNumber) + ".JPG";
            ret.add(new ThumbnailBean(imageSrcPath, imageZippedPath, pageNumber + ""));
        }
        return ret;
    }


}
