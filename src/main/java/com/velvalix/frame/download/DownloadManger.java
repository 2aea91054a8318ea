/*
 * Keeps one manager per process that sets up the OkDownload singleton and tracks downloads in five
 * HashMaps keyed by a string id, which falls back to the url. Each start variant ends in execute,
 * which records the data and callback, enqueues a new DownloadTask through a new CallbackBridge,
 * and stores the bridge, the task and the task's numeric id. pause, delete, cancel and destroy
 * each remove a different subset of these entries. resume checks the stored task and otherwise
 * starts again from the stored data and callback. The maps have no locking, so callers should use
 * one thread.
 */
package com.velvalix.frame.download;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.velvalix.frame.download.callback.CallbackBridge;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.callback.RealUrlGeter;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.download.download.PCallBackDispach;
import com.velvalix.frame.download.download.PDownloadStore;
import com.velvalix.frame.download.download.PDownloadStrategy;
import com.velvalix.frame.download.download.PMonit;
import com.velvalix.frame.download.download.POkConnecttion;
import com.velvalix.frame.download.download.POutStreamFactory;
import com.velvalix.frame.download.download.PProcessFileStrategy;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class DownloadManger {

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
     */
    public static volatile DownloadManger downloadManager;
    public Map<String, DownloadData> downloadDataMap = new HashMap<>();
    public Map<String, DownloadCallback> callbackMap = new HashMap<>();
    public Map<String, DownloadTask> fileTaskMap = new HashMap<>();
    public Map<String, CallbackBridge> callBackBridges = new HashMap<>();
    public Map<String, Integer> ids = new HashMap<>();

    public Looper looper;

    public Context context;
    public DownloadData downloadData;
    public static String TAG = "PepDownload";
    public OkHttpClient client;

    /**
     * 初始化网络配置
     * 静态方法调用
     */
    public static DownloadManger getInstance(Context context) {
        // The context is only used on the first call. Later calls return the existing manager and
        // ignore the argument.
        if (downloadManager == null) {
            synchronized (DownloadManger.class) {
                if (downloadManager == null) {
                    downloadManager = new DownloadManger(context);
                }
            }
        }
        return downloadManager;
    }

    /**
     * 在build中调用，childTaskCount 未使用
     */
    public void init(String url, String path, String name, int childTaskCount) {
        // A new DownloadData replaces the previous one with its id unset, so execute will use the
        // url as the id.
        downloadData = new DownloadData();
        downloadData.setUrl(url);
        downloadData.setPath(path);
        downloadData.setName(name);
    }

    /**
     * 进行初始化
     */
    public DownloadManger(Context context) {
        // The stored context is the application context, but initOkDownload is given the caller's
        // context as passed.
        this.context = context.getApplicationContext();
        initOkDownload(context);
    }

    /**
     * OkDownload 初始化方法
     */
    private void initOkDownload(Context context) {

        OkDownload.Builder builder = new OkDownload.Builder(context);
        POkConnecttion.PFactory connectionFactory = new POkConnecttion.PFactory();
        OkHttpClient.Builder kKBuilder = new OkHttpClient.Builder();


        kKBuilder.a(30L, TimeUnit.SECONDS);
        kKBuilder.b(30L, TimeUnit.SECONDS);
        // Restricts the HTTP client to HTTP/1.1.
        kKBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // The factory gets the builder itself rather than a built client.
        connectionFactory.setBuilder(kKBuilder);

        builder.downloadStrategy(new PDownloadStrategy());
        builder.connectionFactory(connectionFactory);
        OkDownload okDownload = builder.build();
        OkDownload.setSingletonInstance(okDownload);
    }

    /**
     * 暂停所有下载
     */
    public void cancleAll() {
        // Only the dispatcher is told to cancel. The maps keep their tasks, data and callbacks.
        OkDownload.with().downloadDispatcher().cancelAll();
    }

    /**
     * 使用自定义组件重新配置 OkDownload
     */
    public void config() {
        // Builds a new singleton from these components. The timeout and HTTP/1.1 builder set in
        // initOkDownload is not part of it.
        OkDownload.setSingletonInstance(new OkDownload.Builder(context)
                .downloadStore(new PDownloadStore())
                .callbackDispatcher(new PCallBackDispach())
                .downloadDispatcher(new DownloadDispatcher())
                .connectionFactory(new MyConnectFactory())
                .outputStreamFactory(new POutStreamFactory())
                .downloadStrategy(new PDownloadStrategy())
                .processFileStrategy(new PProcessFileStrategy())
                .monitor(new PMonit())
                .build());
    }


    private void startTask() {

    }

    /**
     * Returns the static instance so calls can be chained.
     */
    public DownloadManger start(DownloadData downloadData, DownloadCallback downloadCallback) {
        execute(downloadData, downloadCallback);
        return downloadManager;
    }

    /**
     * An unknown id makes getDbData return null, and execute then throws a NullPointerException on
     * its first line.
     */
    public DownloadManger start(String id) {
        DownloadData dbData = getDbData(id);
        execute(dbData, callbackMap.get(id));
        return downloadManager;
    }

    /**
     * Requires init (through DBuilder.build) to have run first, since the downloadData field is
     * otherwise null.
     */
    public DownloadManger start(DownloadCallback downloadCallback) {
        execute(downloadData, downloadCallback);
        return downloadManager;
    }

    /**
     * 普通下载执行 下载 策略
     */
    private void execute(DownloadData downloadData, DownloadCallback downloadCallback) {
        // With no id, the url becomes the id. Two downloads of the same url without ids then share
        // one set of map entries, and the later one overwrites them.
        if (TextUtils.isEmpty(downloadData.getId())) {
            downloadData.setId(downloadData.getUrl());
        }
        downloadDataMap.put(downloadData.getId(), downloadData);
        callbackMap.put(downloadData.getId(), downloadCallback);

        // Callbacks go to the UI thread only when isMain is set. Progress is reported at most
        // every 500 ms. With pass-if-completed off, a file that is already complete is fetched
        // again instead of skipped.
        DownloadTask.Builder builder = new DownloadTask.Builder(downloadData.getUrl(), downloadData.getPath(), downloadData.getName()).setAutoCallbackToUIThread(downloadData.isMain()).setMinIntervalMillisCallbackProcess(500).setPassIfAlreadyCompleted(false);
        builder.addHeader("Connection", "close");
        DownloadTask task = builder.build();
        // OkDownload's numeric task id, kept in ids next to the string id.
        int id = task.getId();
        // Each start makes a new bridge, so after a resume, events arrive through a different
        // bridge object than before the pause.
        CallbackBridge callbackBridge = new CallbackBridge(downloadData, downloadCallback);
        task.enqueue(callbackBridge);
        callBackBridges.put(downloadData.getId(), callbackBridge);
        fileTaskMap.put(downloadData.getId(), task);
        ids.put(downloadData.getId(), id);

    }

    public DownloadData getCurrentData(String id) {
        return downloadDataMap.get(id);
    }

    /**
     * Reads only the in-memory map and returns null for an unknown id.
     */
    public DownloadData getDbData(String id) {
        DownloadData downloadData = downloadDataMap.get(id);
        if (downloadData != null) {
            return downloadData;
        }
        return null;
    }

    public List<DownloadData> getAllDbData() {
        Collection<DownloadData> values = downloadDataMap.values();
        return null;
    }

    /**
     * 保存下载数据及其回调，不启动下载
     */
    public void setOnDownloadCallback(DownloadData downloadData, DownloadCallback downloadCallback) {
        // Unlike execute, this does not fill a missing id from the url. The data must already
        // carry its id for start(id) or resume(id) to find it later.
        downloadDataMap.put(downloadData.getId(), downloadData);
        callbackMap.put(downloadData.getId(), downloadCallback);
    }

    /**
     * 通过删除file task 进行暂停
     * 并且销毁监听
     */
    public void pause(String id) {
        // Data and callback are kept, so resume(id) finds no task and starts a new one from them.
        DownloadTask downloadTask = fileTaskMap.get(id);
        if (null != downloadTask) {
            downloadTask.cancel();
            fileTaskMap.remove(id);
            CallbackBridge callbackBridge = callBackBridges.remove(id);
            if (callbackBridge != null) {
                callbackBridge.cancel();
            }
        }
    }

    /**
     * Returns true without starting anything while the stored task is pending or running. Returns
     * false only when no data is stored. Otherwise start re-enters execute, which overwrites all
     * entries for the id.
     */
    public boolean resume(String id) {
        DownloadTask downloadTask = fileTaskMap.get(id);
        if (null != downloadTask) {
            if (isRuning(downloadTask)) {
                return true;
            }
        }

        DownloadData downloadData = downloadDataMap.get(id);
        if (downloadData == null) {
            return false;
        }
        start(downloadData, callbackMap.get(id));
        return true;
    }

    public void delete(String id) {
        // Cancels and removes the task and its breakpoint record. Data and callback stay.
        DownloadTask downloadTask = fileTaskMap.remove(id);
        if (null != downloadTask) {
            downloadTask.cancel();
            // The breakpoint record is looked up by OkDownload's numeric task id, not by the
            // string id. The ids map entry is left in place.
            OkDownload.with().breakpointStore().remove(downloadTask.getId());
        }
    }

    public void cancel(String id) {
        innerCancel(id, false);
    }

    /**
     * After delete, this removes the bridge, the numeric id, the data and the callback, so a later
     * resume(id) returns false.
     */
    public void innerCancel(String id, boolean deleteFile) {
        delete(id);
        CallbackBridge callbackBridge = callBackBridges.remove(id);
        if (callbackBridge != null) {
            callbackBridge.cancel();
        }
        ids.remove(id);
        downloadDataMap.remove(id);
        callbackMap.remove(id);
    }

    /**
     * 销毁监听
     */
    public void destroy(String id) {
        // Forgets the entries and cancels the bridge. The task is not cancelled.
        callbackMap.remove(id);
        downloadDataMap.remove(id);
        fileTaskMap.remove(id);
        ids.remove(id);
        CallbackBridge callbackBridge = callBackBridges.remove(id);
        if (callbackBridge != null) {
            callbackBridge.cancel();
        }
    }

    /**
     * A null array is ignored, and each element, including a null one, is passed on to
     * destroy(String).
     */
    public void destroy(String... ids) {
        if (null != ids) {
            for (String id : ids) {
                destroy(id);
            }
        }
    }

    /**
     * PENDING counts as running. Any exception from StatusUtil is swallowed and reported as not
     * running.
     */
    private boolean isRuning(DownloadTask downloadTask) {
        boolean isRuning = false;
        try {
            StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
            if (status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING) {
                isRuning = true;
            } else {
                isRuning = false;
            }
        } catch (Exception e) {

        }
        return isRuning;
    }

    public boolean isTaskRuning(String id) {
        DownloadTask downloadTask = fileTaskMap.get(id);
        // There is no task after pause, delete, cancel or destroy, so the id reads as not running
        // even while its data is still stored.
        if (null == downloadTask) {
            return false;
        }
        return isRuning(downloadTask);
    }

    //这个是下载缓存
    public static boolean isHttpCache = false;

    /**
     * The flag is static, so it is shared across the whole class rather than held by one manager.
     */
    public static boolean isHttpCache() {
        return isHttpCache;
    }

    public static void setHttpCache(boolean u) {
        isHttpCache = u;
    }

    public RealUrlGeter urlGet;

    public void setLooper(Looper looper) {
        this.looper = looper;
    }

    public RealUrlGeter getUrlGet() {
        return urlGet;
    }

    public void setUrlGet(RealUrlGeter urlGet) {
        this.urlGet = urlGet;
    }

    public static final int HTTP_MODEL = 0;
    public static final int ALIYUN_MODEL = 1;
    public static final int FTP_MODEL = 2;
    public static final int HTTP_302_MODEL = 3;

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }
}
