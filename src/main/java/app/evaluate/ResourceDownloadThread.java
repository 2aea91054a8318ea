/*
 * Background thread that downloads the missing resource files of one page with a bounded number of
 * parallel requests. It reports progress as ResourseDownloadEvent posts on the default EventBus.
 * loadResources fills downloadQueue and pendingIds from annotation JSON and starts the thread. run
 * polls every 200 ms, publishes the page state, and hands queued items to downloadResource while
 * runningCount is below maxConcurrent. downloadResource obtains an access token, and downloadFile
 * fetches the signed file through OkHttp, writes it through a temp file and removes its id from
 * pendingIds. The counters and lists are changed both here and from OkHttp callbacks, hence the
 * atomic integers and synchronized lists.
 */
package app.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.bean.AnnotInfo;
import com.velvalix.frame.jalvonia.bean.ResourseDownloadData;
import com.velvalix.frame.jalvonia.bean.Token;
import com.velvalix.frame.jalvonia.event.ResourseDownloadEvent;
import com.velvalix.frame.jalvonia.utils.PRFileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.FileUtil;
import app.jalvonia.util.PrefUtil;
import app.download.url.ApiUrls;
import app.download.url.TokenRequest;
import app.settings4.AppSettings;

import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;

public class ResourceDownloadThread<T> extends Thread {

    /**
     * Incremented by run before each downloadResource call, and decremented when that download's
     * token request or HTTP callback finishes.
     */
    public AtomicInteger runningCount;//可以用作计数
    //尚未下载完成的资源id
    public List<String> pendingIds;
    public Context context;
    //正在下载的页
    public int pageNum;
    // 下载失败的次数
    public AtomicInteger failCount;
    //当前状态
    public int lastState;
    //上次通知的信息
    public String lastMessage = "";
    //记录上次进入时候的页数
    public int lastPageNum;
    //一页中总资源的个数
    public int totalCount;
    //待下载队列
    public List<ResourseDownloadData> downloadQueue;
    /**
     * Upper bound on runningCount. run only fills the difference: with 3 downloads running it
     * starts at most 2 more.
     */
    public int maxConcurrent = 5;

    /**
     * loadResources, run and OkHttp callbacks all read and change both lists, hence
     * synchronizedList. Multi-step operations still take the list lock, as run does on
     * downloadQueue.
     */
    public ResourceDownloadThread(Context context) {
        this.context = context;
        pendingIds = Collections.synchronizedList(new ArrayList<String>());
        runningCount = new AtomicInteger();
        failCount = new AtomicInteger();
        downloadQueue = Collections.synchronizedList(new ArrayList<ResourseDownloadData>());
    }


    @Override
    public void run() {
        while (true) {
            try {
                // State is computed every tick, but notifyState with isNow false posts only when
                // page, state or message changed, so a steady state is posted once. The order of
                // precedence is: any failure (3), else nothing pending (2), else progress (1).
                if (failCount.get() != 0) {
                    notifyState(pageNum, 3, "", false);
                } else if (pendingIds == null || pendingIds.size() == 0) {
                    //下载完成
                    notifyState(pageNum, 2, "", false);
                } else {
                    //已下载的个数
                    int downloadCount = totalCount - pendingIds.size();
                    // Example: totalCount 10 with 4 ids still pending gives "[6/10]"; a negative
                    // count is shown as 0.
                    notifyState(pageNum, 1, "正在下载资源[" + (downloadCount < 0 ? 0 : downloadCount) + "/" + totalCount + "]...", false);
                }
                if (downloadQueue != null) {
                    if (downloadQueue.size() != 0) {
                        // Free slots are maxConcurrent minus the downloads in flight.
                        int tMaxConcurrent = this.maxConcurrent - runningCount.get();
                        if (tMaxConcurrent > 0) {
                            // Holding the list lock makes the size check, get and remove one step
                            // with respect to loadResources clearing the queue.
                            synchronized (downloadQueue) {
                                int k = 0;
                                // k counts attempts, not started downloads, so an emptied queue
                                // just runs out the loop. Items are taken from the head, in page
                                // order.
                                while (k < tMaxConcurrent) {
                                    if (downloadQueue != null) {
                                        if (downloadQueue.size() != 0) {
                                            if (downloadQueue.get(0) != null) {
                                                // The slot is counted before the call, so a download
                                                // still waiting for its token keeps occupying it.
                                                runningCount.getAndIncrement();
                                                downloadResource(downloadQueue.remove(0));
                                            }
                                        }
                                    }
                                    ++k;
                                }
                            }
                        }
                    }
                }
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt during the sleep reports state 3 immediately and ends the loop.
                notifyState(pageNum, 3, "", true);
                return;
            }
        }
    }

    /**
     * Replaces the queued work with a new page. data holds AnnotInfo JSON strings, and null or
     * empty data reports state 4 and leaves the lists as they were. Downloads already in flight
     * are not cancelled.
     */
    public synchronized void loadResources(int pageNum, List<String> data) {
        try {
            if (data == null || data.size() == 0) {
                notifyState(pageNum, 4, "", true);
                return;
            }
            Log.d("LoadThread", "" + downloadQueue.size() + "___" + data.size());
            downloadQueue.clear();
            pendingIds.clear();
            // Walking backwards while inserting at index 0 keeps the queue in data order. For
            // entries A, B, C it inserts C, then B before it, then A, giving A, B, C.
            for (int i = data.size() - 1; i >= 0; i--) {
                AnnotInfo annotInfo = new Gson().fromJson(data.get(i), AnnotInfo.class);
                String downloadUrl = annotInfo.getResOnPath();
                // A path with a ".." segment could resolve above BookResourceUtils.getBasePath(),
                // so it is left out of the queue.
                if (hasParentSegment(downloadUrl)) {
                    Log.d("LoadThread", "" + downloadUrl);
                    continue;
                }
                File saveFile = new File(BookResourceUtils.getBasePath() + downloadUrl);
                // Only files that are absent or that FileUtil.isCorrupt flags are queued. The
                // parent directory is made now so downloadFile can create its temp file there.
                if (!saveFile.exists() || FileUtil.isCorrupt(saveFile)) {
                    Log.d("LoadThread", "" + downloadUrl);
                    File parentFile = saveFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    ResourseDownloadData network = new ResourseDownloadData();//添加到下载列表里面
                    network.setAnnotInfo(annotInfo);
                    network.setDownloadUrl(downloadUrl);
                    network.setPageNum(pageNum);
                    downloadQueue.add(0, network);
                    pendingIds.add(annotInfo.getResid());
                } else {
                    Log.d("LoadThread", "" + downloadUrl);
                }
            }
            // State 0 announces a load with work queued, and state 2 a page that is already
            // complete; both are posted at once.
            if (pendingIds.size() != 0) {
                notifyState(pageNum, 0, "", true);
            } else {
                notifyState(pageNum, 2, "", true);
            }
            // Resetting failCount clears the failure state left by the previous page. totalCount
            // equals the number of queued files and is the denominator of the progress message.
            this.pageNum = pageNum;
            this.failCount.set(0);
            totalCount = downloadQueue.size();
            Log.d("LoadThread", "" + downloadQueue.size());
            //没有线程
            if (!isAlive()) {
                // The thread starts on the first load; later loads only refill the lists the
                // running loop polls.
                start();
            }
        } catch (Exception e) {
            // Any exception, such as a malformed JSON entry, reports state 3. The lists then keep
            // whatever was added before it.
            notifyState(pageNum, 3, "", true);
        }
    }

    /**
     * Uses the token cached in PrefUtil under AppSettings.platformName, or requests one through
     * TokenRequest when none is cached. A token failure frees the slot taken in run and counts as
     * a failed download.
     */
    public final void downloadResource(final ResourseDownloadData data) {
        if (TextUtils.isEmpty(PrefUtil.getString(context, AppSettings.platformName))) {
            new TokenRequest(context, AppSettings.platformName) {
                @Override
                public void onToken(Token token) {
                    downloadFile(data, token.access_token);
                }

                @Override
                public void onError(int statusCode, String responseString) {
                    runningCount.getAndDecrement();
                    failCount.getAndIncrement();
                    notifyState(pageNum, 3, "", true);
                }
            };
        } else {
            downloadFile(data, PrefUtil.getString(context, AppSettings.platformName));
        }
    }

    /**
     * Re-checks the path, then asks the signature endpoint for the resource URL with
     * AppSettings.searchKeyword appended as its query. The returned content is downloaded into the
     * file under the base path.
     */
    public final void downloadFile(final ResourseDownloadData resourseDownloadData, String oauth) {
        final String downloadUrl = resourseDownloadData.getDownloadUrl();
        Log.d("LoadThread", "" + downloadUrl);
        if (hasParentSegment(downloadUrl)) {
            runningCount.getAndDecrement();
            failCount.getAndIncrement();
            notifyState(pageNum, 3, "", true);
            return;
        }
        File file = new File(BookResourceUtils.getBasePath() + downloadUrl);
        String url = ApiUrls.getResourceUrl() + downloadUrl + "?" + AppSettings.searchKeyword;
        final File tempFile = new File(file.getAbsolutePath() + "_tmp");
        Request.Builder oauth1 = new Request.Builder();
        // FORCE_NETWORK makes OkHttp skip its cache, so every request reaches the server.
        oauth1.cacheControl(CacheControl.FORCE_NETWORK);
        oauth1.url(PRFileUtil.encodeString(ApiUrls.getUrlSignatureUrl(AppSettings.getPlatform(), oauth, url, "0")));
        Request build = oauth1.build();
        // Runs asynchronously on OkHttp's threads, and each callback outcome decrements
        // runningCount once.
        PRSDKManager.getInstance().getOkHttpClient().newCall(build).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i("LoadThread", "");
                runningCount.getAndDecrement();
                notifyState(pageNum, 3, "", true);
                failCount.getAndIncrement();

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response1) throws IOException {
                try {
                    Log.i("LoadThread", "");
                    if (response1.isSuccessful()) {
                        int updateDivisor = -1;
                        // The whole body is buffered in memory first, so it can be checked for an
                        // error reply before anything is written to disk.
                        InputStream i = response1.body().byteStream();
                        ByteArrayOutputStream op = new ByteArrayOutputStream();
                        byte[] b = new byte[1024];
                        int r;
                        while ((r = i.read(b)) > -1) {
                            op.write(b, 0, r);
                        }

                        op.flush();
                        InputStream is = new ByteArrayInputStream(op.toByteArray());
                        // A body containing "errcode" is treated as an error reply: the download
                        // counts as failed, and the cached token is dropped so the next download
                        // requests a new one.
                        if (op.toString().contains("errcode")) {
                            failCount.getAndIncrement();
                            notifyState(pageNum, 3, "", true);
                            PrefUtil.remove(context, AppSettings.platformName);
                        } else {
                            // 保存文件
                            FileOutputStream fos = new FileOutputStream(tempFile);
                            // Data goes to the _tmp file first. The target is deleted and replaced
                            // by rename only after every byte is written, so this loop never
                            // leaves a half-written file at the final path.
                            byte[] buf = new byte[1024 * 10];
                            long total = response1.body().contentLength();
                            int len;
                            long sum = 0;
                            while ((len = is.read(buf)) > 0) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // sum * 100 / total is the percentage written so far: 5120 of
                                // 20480 bytes gives 25.
                                int progress1 = (int) (sum * 100 / total);
                                if (updateDivisor != progress1) {
                                    updateDivisor = progress1;
                                }
                            }
                            fos.close();
                            if (file.exists()) {
                                file.delete();
                            }
                            tempFile.renameTo(file);
                            is.close();
                            i.close();
                            try {
                                // Removing the resid shrinks pendingIds, which advances the
                                // progress count. Once the list is empty and there are no
                                // failures, run reports state 2.
                                pendingIds.remove(resourseDownloadData.getAnnotInfo().getResid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.d("LoadThread", toString() + "" + downloadUrl);
                        }
                    } else {
                        failCount.getAndIncrement();
                        notifyState(pageNum, 3, "", true);
                    }
                    if (response1.body() != null) {
                        response1.body().close();
                    }
                } catch (Exception e) {
                    Log.i("LoadThread", "");
                    e.printStackTrace();
                    failCount.getAndIncrement();
                    notifyState(pageNum, 3, "", true);
                }
                // This runs after either branch and after the catch, so the slot is freed whatever
                // happened in this callback.
                runningCount.getAndDecrement();
            }
        });

    }

    /**
     * Splits on both / and \ and matches whole segments only: "a/../b" gives true, "a..b/c" gives
     * false. A null path counts as having no parent segment.
     */
    private static boolean hasParentSegment(String path) {
        if (path == null) {
            return false;
        }
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a ResourseDownloadEvent when isNow is set, or when the page, state or message differs
     * from the last post, then remembers the new values. The states used in this class are 0
     * queued, 1 progress with a message, 2 complete, 3 failure and 4 nothing to load.
     */
    public final void notifyState(int pageNum, int state, String message, boolean isNow) {
        if (isNow
                || lastPageNum != pageNum
                || lastState != state
                || !lastMessage.equals(message)) {
            lastState = state;
            lastPageNum = pageNum;
            lastMessage = message;
            Log.i("LoadThread", "pageNum:" + pageNum + "_state:" + state + "" + message);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ResourseDownloadEvent(pageNum, state, message));
        }
    }

}
