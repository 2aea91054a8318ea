/*
 * Coordinates textbook downloads by resolving a book, fetching a download URL, and handing that
 * URL to BookDownloadManager. The downloader's callbacks become PRDownloadInfo events on the
 * default EventBus, along with state changes in the shared LocalDataManager. Pause, resume, cancel
 * and update checks also go through LocalDataManager. init must run first, because the download
 * paths pass the stored context to BaseUrlFetcher.
 */
package com.velvalix.frame.jalvonia;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.PRDownloadInfo;

import java.util.List;

import analytics.core.UmsAgent;
import app.jalvonia.sdk.core.data.LocalDataManager;
import app.download.url.BaseUrlFetcher;
import app.download.url.BookItemRequest;
import app.settings4.AppSettings;
import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.sdk.download.BookDownloadManager;
import k.j0.a.pepbook.DownloadCallback2;

import org.greenrobot.eventbus.EventBus;

public class PRDownloaderManager {

    private static final String TAG = "PRDownloaderManager";
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static PRDownloaderManager instance;
    /**
     * Set by init, and used by download(TextbooksBean) and download(String) as the Context for
     * fetching the URL.
     */
    public Context context;

    public static PRDownloaderManager getInstance() {
        if (instance == null) {
            synchronized (PRDownloaderManager.class) {
                if (instance == null) {
                    instance = new PRDownloaderManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        BookDownloadManager.getInstance().initialize(context,null);
    }

    public int getDownloadBookState(String bookID){
        return LocalDataManager.getInstance().getBookState(bookID);
    }

    public List<String> getDownloadedBookIds(){
        return LocalDataManager.getInstance().getDownloadedBookIds();
    }

    public List<BookList.TextbooksBean> getDownloadedBooks(){
        return LocalDataManager.getInstance().getDownloadedBooks();
    }

    public List<BookList.TextbooksBean> getDownloadingBooks(){
        return LocalDataManager.getInstance().getDownloadingBooks();
    }

    /**
     * Writes state 2 first, then skips download when BookDownloadManager is already downloading
     * this id, so resuming an active download does not start another task.
     */
    public void continueDownloadOfBookID(String bookId) {

        LocalDataManager.getInstance().setBookState(bookId, 2);
        if (!BookDownloadManager.getInstance().isDownloading(bookId)) {
            download(bookId);
        }
    }

    /**
     * Logs the analytics event, stores state 1 and posts a pause event before asking
     * BookDownloadManager to stop.
     */
    public void pauseDownloadOfBookID(String bookId) {
        UmsAgent.onEvent("dd100010", bookId);
        LocalDataManager.getInstance().setBookState(bookId, 1);
        Log.i(TAG, "onWait");
        EventBus.getDefault().post(new PRDownloadInfo(bookId, 0, 1, "暂停下载", null));
        BookDownloadManager.getInstance().stopDownload(bookId);

    }


    /**
     * Removes the local record and extracted files first, then deletes the downloader's task for
     * the same id.
     */
    public void cancleDownload(String bookId) {
        deleteBook(bookId);
        BookDownloadManager.getInstance().deleteDownload(bookId);
    }

    /**
     * 删除书本本地信息
     */
    public boolean deleteBook(String bookId) {
        // The local record is removed whether or not the file deletion below succeeds, and only
        // the file deletion decides the return value.
        LocalDataManager.getInstance().removeBook(bookId);
        // 删除书籍资源解压的文件夹
        return BookResourceUtils.deleteBookFiles(bookId);
    }


    public void download(BookList.TextbooksBean textbooksBean) {
        // Uses the context stored by init and the platform name from AppSettings.
        download(context, AppSettings.platformName, textbooksBean);
    }

    public boolean hasUpdate(BookList.TextbooksBean textbooksBean) {
        // Any failure while reading or parsing the local or remote values is logged and treated as
        // no update, for example when no local record exists and parsing a null string throws.
        try {
            long localModifyTime = Long.parseLong(LocalDataManager.getInstance().getBookModifyTime(textbooksBean.book_id));
            int localVersion = Integer.parseInt(LocalDataManager.getInstance().getBookVersion(textbooksBean.book_id));
            long modifyTime = Long.parseLong(textbooksBean.modify_time);
            int version = Integer.parseInt(textbooksBean.getVersion());
            // Either newer field is enough. With local time 100 and version 3 against remote time
            // 120 and version 3, this returns true because 120 > 100.
            if (modifyTime > localModifyTime || version > localVersion) {
                return true;
            }
        } catch (Exception e) {
            Log.i(TAG, "检测书本更新报错" + textbooksBean.book_id);
        }
        return false;
    }

    public boolean isDownloaded(BookList.TextbooksBean textbooksBean) {
        // A missing PDF overrides the stored record, which is removed before returning false. Only
        // when the file exists does the stored downloaded flag decide the result.
        boolean isExist = BookResourceUtils.isBookPdfExists(textbooksBean);
        if (isExist) {
            return LocalDataManager.getInstance().isBookDownloaded(textbooksBean.book_id);
        } else {
            LocalDataManager.getInstance().removeBook(textbooksBean.book_id);
        }
        return false;
    }

    public void download(String bookID) {
        // Prefers the locally stored book, and only when none exists falls back to BookItemRequest
        // with the same platform name.
        BookList.TextbooksBean dbBook =  LocalDataManager.getInstance().getBook(bookID);
        if (dbBook!=null){
            download(context, AppSettings.platformName,dbBook);
        }else {
            new BookItemRequest(AppSettings.platformName, bookID) {
                @Override
                public void onBookItem(BookList.TextbooksBean bookItem) {
                    download(context, AppSettings.platformName,bookItem);
                }

                @Override
                public void onError(int code, String msg) {
                    // The failure is reported by id only, because no book object is available
                    // here.
                    EventBus.getDefault().post(new PRDownloadInfo(bookID, 5, "获取书籍报错"));
                }
            };
        }


    }

    /**
     * 获取下载地址
     */
    public void download(Context context, final String platformName, final BookList.TextbooksBean book) {
        // A null book returns without posting any event or starting a fetch.
        if (book==null){
            return;
        }
        // Listeners hear about the book before the URL fetch begins.
        EventBus.getDefault().post(new PRDownloadInfo(book, 6));
        Log.i(TAG,"Download_url"+BookResourceUtils.getDownloadUrl(book));
        // The fetcher is built with the URL derived from the book. Its callbacks either carry on
        // the download or post an error event for the book id.
        new BaseUrlFetcher(context,platformName, BookResourceUtils.getDownloadUrl(book)) {
            @Override
            public void onUrlError(String url) {

                // Receives a URL and starts the downloader with it. Any exception here, including
                // a null url, becomes an error event instead of escaping the callback.
                try {
                    Log.i(TAG,"获取下载地址成功"+url.toString());
                    startZipDownload(book,url);
                }catch (Exception e){
                    EventBus.getDefault().post(new PRDownloadInfo(book.getBook_id(), 5, "下载地址解析失败"));
                }
            }

            @Override
            public void onError(String msg, String currentUrl) {
                EventBus.getDefault().post(new PRDownloadInfo(book.getBook_id(), 5, "获取签名下载地址失败"));
                Log.i(TAG,"获取下载地址失败");
            }

        };
    }

    /**
     * 获取到下载地址之后开始下载
     */
    public final void startZipDownload(final BookList.TextbooksBean book,String url) {

        // Registers the download under the book id, and the callback below keeps LocalDataManager
        // and EventBus listeners in step with the downloader.
        BookDownloadManager.getInstance().createDownload(book.book_id,
                url, new DownloadCallback2() {


                    @Override
                    public void onStart2(String id) {

                    }

                    @Override
                    public void onDownloadProgress(String id, long current, long total, float progress) {
                        try {
                            Log.i(TAG, "onStart_current" + current+"___total_"+total);
                            // Runs on every progress call, so the analytics event and the state
                            // write repeat for each update, while the posted event carries the
                            // total size.
                            UmsAgent.onEvent("dd100009", book.book_id);
                            LocalDataManager.getInstance().setBookState(book.book_id, 2);
                            PRDownloadInfo prDownloadInfo = new PRDownloadInfo(book.book_id, 0, 6, "开始下载", book);
                            prDownloadInfo.setTotal(total);
                            EventBus.getDefault().post(prDownloadInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPause2(String id) {
                        Log.i(TAG, "onUnzip");
                        EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 3, "解压", book));
                    }

                    @Override
                    public void onCancel2(String id) {
                        Log.i(TAG, "onZipSuccess");
                        // Writes state 4 for the id the downloader reports, then posts an event
                        // for the captured book.
                        LocalDataManager.getInstance().setBookStatus(id, 4);
                        EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 4, "下载并解压完成", book));
                    }

                    @Override
                    public void onFinish(String id) {
                        Log.i(TAG, "onFinish"+id);
                        EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 100, 2, "下载完成", book));
                    }

                    @Override
                    public void onUnzipProgress(String id, float progress, String speed) {
                        try{
                            Log.i(TAG, "onProgerss____" + progress +"——--speed——"+speed);
                            // Progress is truncated to an int, so 42.7 is sent as 42, along with
                            // the reported speed.
                            PRDownloadInfo prDownloadInfo = new PRDownloadInfo(book.book_id, (int) progress, 2, "下载中", book);
                            prDownloadInfo.setDownloadSpeed(speed);
                            EventBus.getDefault().post(prDownloadInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public boolean canInterceptZip(String downloadPath, String fileDir, String fileName) {
                        Log.i(TAG, "canInterceptZip");
                        // Always answers false without looking at the paths.
                        return false;
                    }

                    @Override
                    public void onError(String id,String msg) {
                        Log.i(TAG, "onError————————"+msg);
                        try {
                            UmsAgent.onEvent("dd100010", book.book_id);
                            EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 5, msg, book));
                            // The local record is removed after the error event, and any exception
                            // on this path is printed rather than thrown back into the downloader.
                            LocalDataManager.getInstance().removeBook(book.book_id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }
}
