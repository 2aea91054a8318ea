/*
 * Downloads a zipped offline resource package for an app id into the cache directory and unpacks
 * it there. The previous <cache>/<appId> folder is kept as a backup until the outcome is known.
 * download derives the zip name from the URL, records a start time, and calls fetchToFile.
 * fetchToFile writes the HTTP body to disk on the handler from BackgroundHandler and then runs the
 * completion callback on that handler. The completion step renames the old folder to a _temp name,
 * unzips, reports a status code and the elapsed time to OfflineReporter, and deletes the zip. It
 * then drops the backup on success or restores it on failure, writes a "finished" marker, and
 * tells the caller.
 */
package app.offline;

import android.os.Handler;

import app.storage3.AppInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.pay.wallet.core.network.HttpClient;
import app.pay.wallet.core.network.StreamCallback;

import pay.AppConfig;

/**
 * 下载离线资源的公共类
 */
public class ResourceCacheManager {

    /**
     * Receives true only when both the download and the unzip succeeded.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    //记录离线包下载开始时间
    public Map<String, Long> downloadTimes = new HashMap<>();

    /**
     * Both the file write and every download callback run on this handler.
     */
    public Handler mHandler = BackgroundHandler.getInstance().getHandler();

    /**
     * Takes a path, not a URL; it returns false for null, for a missing file, or when the delete
     * fails.
     */
    public static boolean deleteFile(String url) {
        if (url == null) {
            return false;
        }
        File file = new File(url);
        if (!file.exists()) {
            return false;
        }
        return file.delete();
    }

    public void download(final String appId, final String zipUrl, final String packageVer,
                         final ResultCallback callback) {
        // An exception here, such as a malformed zipUrl, is swallowed and the callback is then
        // never called.
        try {
            URL feedMsg = new URL(zipUrl);
            // getFile returns the path plus any query string, so the name taken from it keeps the
            // last path segment together with its query.
            final String fileName = feedMsg.getFile();
            File isHardCodeDegrade = new File(fileName);
            final String finalFileName = isHardCodeDegrade.getName();

            final String cacheDir = getCachePath();
            final String zipFileFullPath = cacheDir + finalFileName;
            // Removes a zip left over from an earlier run before the new download starts.
            deleteFile(zipFileFullPath);
            downloadTimes.put(appId, System.currentTimeMillis());
            fetchToFile(zipUrl, finalFileName, cacheDir, appId, new DownloadCallback2() {
                @Override
                public void onResult(boolean success) {
                    //下载完毕回调结果
                    final String newDir = cacheDir + appId;
                    final String newDirTemp = newDir + "_temp";

                    //重命名文件以保留原文件
                    boolean renameTemp = renameFile(newDir, newDirTemp);

                    // Runs even when the download failed; a missing zip file makes it return
                    // false.
                    boolean unzipResult = unzip(cacheDir, zipFileFullPath, appId);

                    // Stays -1 when no start time was recorded for this appId.
                    long time = -1;
                    if(downloadTimes.containsKey(appId)){
                        time = System.currentTimeMillis() - downloadTimes.get(appId);
                    }

                    OfflineReporter.reportDownload(getStatusCode(success, unzipResult), appId, zipUrl, packageVer, time);
                    OfflineReporter.reportInfo(getStatusCode(success, unzipResult), appId, zipUrl, packageVer, time);
                    //删除zip文件
                    deleteFile(zipFileFullPath);

                    if (renameTemp) {
                        //删除原有离线文件目录，包括标志
                        if (success && unzipResult) {
                            AppInfo.delete(newDirTemp);
                        } else {
                            //回滚删除的内容
                            AppInfo.delete(newDir);
                            renameFile(newDirTemp, newDir);
                        }
                    }
                    //写入finished
                    markFinished(newDir);

                    if (callback != null) {
                        callback.onResult((success && unzipResult));
                    }
                }
            });
        } catch (Throwable ignore) {
        }

    }

    /**
     * Creates an empty "finished" file; errors are ignored, for example when appDir does not
     * exist.
     */
    public void markFinished(String appDir) {
        try {
            new File(appDir, "finished").createNewFile();
        } catch (Throwable ignored) {
        }
    }

    //返回一个路径
    public final String getCachePath() {
        try {
            // Ends with a slash so callers can append names directly; the fallback path is used if
            // the context is null or the lookup throws.
            return AppConfig.appContext.getCacheDir().getPath() + "/galtanorWebData/";
        } catch (Exception e) {
            return "/Android/data/galtanorWebData/";
        }
    }

    public final void fetchToFile(String url, final String fileName, final String cacheDir, final String appId, final DownloadCallback2 callback) {
        HttpClient.download(url, new StreamCallback() {
            @Override
            public void onSuccess(final InputStream stream) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FileOutputStream fos = null;
                        try {
                            // The whole body is held in memory before it is written.
                            byte[] result = readStream(stream);
                            File cache = new File(cacheDir);
                            if (!cache.exists()) {
                                // mkdir creates only the last directory level.
                                cache.mkdir();
                            }
                            File file = new File(cache + File.separator + fileName);
                            fos = new FileOutputStream(file);
                            fos.write(result);
                            fos.close();

                            if (stream != null) {
                                stream.close();
                            }
                            callback.onResult(true);
                        } catch (Throwable ignore) {
                            callback.onResult(false);
                        } finally {
                            closeQuietly(fos);
                            closeQuietly(stream);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(false);
                    }
                });
            }
        });

    }

    /**
     * Entries are extracted relative to unzip_folder. The method returns false at the first entry
     * whose name contains "..", and entries already extracted stay on disk. Any I/O error also
     * returns false, and all streams are closed in the finally block.
     */
    public boolean unzip(String unzip_folder, String zip_file, String event_id) {
        ZipFile zipFile = null;
        BufferedInputStream is = null;
        BufferedOutputStream dest = null;
        try {
            zipFile = new ZipFile(zip_file);
            for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.getName().contains("..")) {
                    return false;
                }
                if (entry.isDirectory()) {
                    String fileName = unzip_folder + entry.getName();
                    new File(fileName).mkdirs();
                    continue;
                }
                // Each file entry is copied in chunks of 2048 bytes.
                int BUFFER = 2048;
                is = new BufferedInputStream(
                        zipFile.getInputStream(entry));
                int count;
                byte data[] = new byte[BUFFER];
                String fileName = unzip_folder + entry.getName();
                File file = new File(fileName);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(file);
                dest = new BufferedOutputStream(fos,
                        BUFFER);
                while ((count = is.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
                is.close();
            }
            zipFile.close();
        } catch (Throwable ignore) {
            return false;
        } finally {
            closeQuietly(dest);
            closeQuietly(is);
            closeQuietly(zipFile);
        }
        return true;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads in 1024-byte chunks until end of stream; it does not close instream.
     */
    public byte[] readStream(InputStream instream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        while ((len = instream.read(buffer)) != -1) {
            outstream.write(buffer, 0, len);
        }
        outstream.close();
        return outstream.toByteArray();
    }

    /**
     * Returns false when the source does not exist or File.renameTo fails.
     */
    public static boolean renameFile(String filePath, String newName) {
        File dirFile = new File(filePath);
        File newFile = new File(newName);

        if (dirFile.exists()) {
            return dirFile.renameTo(newFile);
        }
        return false;
    }

    /**
     * "0" means both steps succeeded, "1" means the download failed whatever the unzip result, and
     * "2" means the download succeeded but the unzip failed, e.g. (true, false) gives "2".
     */
    public String getStatusCode(boolean downResult, boolean unZipResult) {
        String result = "0";
        if (!downResult) {
            result = "1";
        } else if (!unZipResult) {
            result = "2";
        }
        return result;
    }

    /**
     * Completion callback for fetchToFile, run on mHandler.
     */
    public interface DownloadCallback2 {
        void onResult(boolean success);
    }
}
