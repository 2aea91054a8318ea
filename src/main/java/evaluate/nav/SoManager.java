/*
 * Makes sure a native library is present, downloading and installing it when it is missing, and
 * reports progress to one shared SoCallback. load returns early while a download runs, and reports
 * state 13 when NativeLibInstaller already has the library. When offline it reports an error;
 * otherwise it starts downloadLibrary. downloadLibrary picks an archive for the device ABI, hands
 * it to ResDownloadManager and installs the result from the download callback. On failure it sets
 * loadState back to 10 so a later load can retry. State and callback are static, so all callers
 * share them and the latest non-null callback receives every report.
 */
package evaluate.nav;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.jalvonia.util.FileUtil;
import app.jalvonia.util.NativeLibInstaller;
import app.settings4.AppSettings;
import sdk.reader.core.book.listener.SoCallback;
import k.j0.a.pepbook.DownloadCallback2;
import sdk.reader.frame.download.ResDownloadManager;

public class SoManager {

    public static SoManager instance;
    public static String TAG = "PRSoManager";
    public static SoCallback callback;
    /**
     * Starts at 10. downloadLibrary sets 2 while a download runs, and success sets 13. load
     * returns early only for 2.
     */
    public static int loadState = 10;

    public static String getTag() {
        return TAG;
    }

    public static SoCallback getCallback() {
        return callback;
    }

    public static String getCpuAbi() {
        String cpuAbi = System.getProperty("os.arch");
        // Only the first three characters of os.arch decide. For example, "aarch64" gives "AAR"
        // and so "___" plus Build.CPU_ABI, while an unknown prefix gives an empty string.
        cpuAbi = cpuAbi.substring(0, 3).toUpperCase();
        // All three known families return the same form. The "___" prefix does not affect the
        // contains checks in downloadLibrary.
        if (cpuAbi.equals("ARM") || cpuAbi.equals("AAR")) {
            cpuAbi = "___" + Build.CPU_ABI;
        } else if (cpuAbi.equals("MIP")) {
            cpuAbi = "___" + Build.CPU_ABI;
        } else if (cpuAbi.equals("X86")) {
            cpuAbi = "___" + Build.CPU_ABI;
        } else {
            cpuAbi = "";
        }
        return cpuAbi;
    }

    public static SoManager getInstance() {
        if (instance == null) {
            synchronized (SoManager.class) {
                if (instance == null) {
                    instance = new SoManager();
                }
            }
        }
        return instance;
    }

    public void load(final Context context, SoCallback call) {
        // A null callback keeps the previous one, so reports keep going to whoever registered
        // last.
        if (call != null) {
            callback = call;
        }
        Log.i(TAG, "loadSo_1");
        // State 2 means a download is running. A second load only swaps the callback and returns,
        // and the running download reports to the new callback.
        if (loadState == 2) {
            Log.i(TAG, "loadSo_2");
            return;
        }
        Log.i(TAG, "loadSo_3");
        // If the library is already installed, the state jumps to 13 with progress 0 and nothing
        // is downloaded.
        if (NativeLibInstaller.hasLibrary(context)) {

            loadState = 13;
            if (callback != null) {
                callback.onStateProgress(13, 0);
            }
            return;
        }
        // When offline, loadState is left unchanged, so a later load tries again.
        if (!FileUtil.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onError(14, "net error");
            }
        } else {
            if (callback != null) {
                callback.onStateProgress(10, 0);
            }
            downloadLibrary(context);
        }
    }

    public static void downloadLibrary(final Context context) {
        // Set before the download starts so that further load calls return early. Only the error
        // paths in the callback set it back to 10.
        loadState = 2;
        String cpuAbi = getCpuAbi();
        cpuAbi = cpuAbi.toLowerCase();
        String url;
        // For example, "___armeabi-v7a" picks the v7a archive and "___arm64-v8a" the arm64
        // archive. An empty ABI falls through every check to the armeabi archive.
        if (cpuAbi.contains("armeabi")) {
            if (cpuAbi.contains("v7")) {
                url = "https://cdn.example/fxsdk/readjniLibs6.0/armeabi-v7a/librdk.zip";
            }else {
                url = "https://cdn.example/fxsdk/readjniLibs6.0/armeabi/librdk.zip";
            }
        } else if (cpuAbi.contains("arm64-v8a")) {
            url = "https://cdn.example/fxsdk/readjniLibs6.0/arm64-v8a/librdk.zip";
        } else if (cpuAbi.contains("x86")) {
            url = "https://cdn.example/fxsdk/readjniLibs6.0/x86/librdk.zip";
        } else {
            url = "https://cdn.example/fxsdk/readjniLibs6.0/armeabi/librdk.zip";
        }
        Log.i(TAG, "cpu_" + cpuAbi + "_____url_" + url);
        // Callbacks are mapped to SoCallback states as follows: download progress sends 11 at 0,
        // onPause2 sends 12, onUnzipProgress sends 11 with the progress, and onCancel2 performs
        // the install.
        ResDownloadManager.getInstance().createDownload("001", url, new DownloadCallback2() {
            @Override
            public void onStart2(String groupId) {
            }

            @Override
            public void onDownloadProgress(String sectionId, long finished, long totalLength, float currentProgress) {
                Log.i(getTag(), "onStart");
                if (getCallback() != null) {
                    getCallback().onStateProgress(11, 0);
                }
            }

            @Override
            public void onPause2(String sectionId) {
                Log.i(getTag(), "onUnzip");
                if (getCallback() != null) {
                    getCallback().onStateProgress(12, 0);
                }
            }

            @Override
            public void onCancel2(String groupId) {
                Log.i(getTag(), "onZipSuccess");
                // A result of -1 counts as failure and resets the state to 10 for a retry. Any
                // other result sets 13 and reports 100.
                if (NativeLibInstaller.installLibrary(context, AppSettings.userName) == -1) {
                    loadState = 10;
                    if (getCallback() != null) {
                        getCallback().onError(14, "unzip or copy error!");
                    }
                } else {
                    loadState = 13;
                    if (getCallback() != null) {
                        getCallback().onStateProgress(13, 100);
                    }
                }
            }


            @Override
            public void onUnzipProgress(String sectionId, float progress, final String unzipId) {
                Log.i(getTag(), "onProgerss____" + progress);
                if (getCallback() != null) {
                    // The int cast truncates the float progress, so 45.8 becomes 45.
                    getCallback().onStateProgress(11, (int) progress);
                }
            }

            @Override
            public void onFinish(String sectionId) {
                Log.i(getTag(), "onFinish" + sectionId);
            }

            @Override
            public void onError(String sectionId, String error) {
                // The callback is told before loadState is reset, so a load called from inside
                // onError still sees state 2 and returns early.
                Log.i(getTag(), "onError————————" + error);
                if (getCallback() != null) {
                    getCallback().onError(14, error);
                }
                loadState = 10;
            }

            @Override
            public boolean canInterceptZip(String sectionId, final String absoluteZip, final String targetFolder) {
                Log.i(getTag(), "canInterceptZip");
                return false;
            }
        });
    }
}
