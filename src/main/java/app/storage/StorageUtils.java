/*
 * Resolves the app's cache root and lays out per-kind subfolders under it, then reads, writes,
 * measures and clears files there. The root is the external app cache when storage is mounted and
 * hasStoragePermission passes, else the internal cache dir, else a fixed /data/data path. Static
 * setup creates the singleton instance first. The static block then builds tempDir and videoDir
 * and touches CacheDir, whose constants call getCacheDirPath on that instance, so instance must
 * stay declared above the block. Cache and temp files go through FileManagerHub, while
 * getCacheSize and clearCache walk only the IMAGE, AUDIO, PDF and VIDEO folders.
 */
package app.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import app.filecache.FileManagerHub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StorageUtils {

    @NotNull
    public static final StorageUtils instance = new StorageUtils();
    @NotNull
    public static final String videoDir;
    public static final String tempDir;


    /**
     * Subfolders of the cache root, each paired with a FileManagerHub type string: IMAGE, AUDIO,
     * VIDEO and PDF take getLongTermType, DEFAULT takes getShortTermType. Paths are fixed once,
     * when the enum is first used, so a later change of cache root does not move them.
     */
    public enum CacheDir {
        IMAGE(instance.getCacheDirPath() + File.separator + "images" + File.separator, FileManagerHub.INSTANCE.getLongTermType()),
        AUDIO(instance.getCacheDirPath() + File.separator + "audios" + File.separator, FileManagerHub.INSTANCE.getLongTermType()),
        VIDEO(instance.getCacheDirPath() + File.separator + "videos" + File.separator, FileManagerHub.INSTANCE.getLongTermType()),
        PDF(instance.getCacheDirPath() + File.separator + "pdfs" + File.separator, FileManagerHub.INSTANCE.getLongTermType()),
        DEFAULT(instance.getCacheDirPath() + File.separator + "files" + File.separator, FileManagerHub.INSTANCE.getShortTermType());

        @NotNull
        public final String path;
        /**
         * Holds the FileManagerHub type passed in, not a file name; getCacheFile falls back to it
         * when the caller gives none.
         */
        @NotNull
        public final String defaultName;

        CacheDir(final String path, final String type) {
            this.path = path;
            this.defaultName = type;
        }

        @NotNull
        public final String getPath() {
            return this.path;
        }

        @NotNull
        public final String getDefaultName() {
            return this.defaultName;
        }
    }


    @NotNull
    public final File getImageFile(@NotNull String fileName) {
        // Mask 4 drops the name argument, so the IMAGE folder's long-term type is used; e.g.
        // "a.jpg" resolves under .../images/ with getLongTermType.
        return getCacheFileDefault(this, CacheDir.IMAGE, fileName, null, 4, null);
    }

    @NotNull
    public final TempFile createTempFile(@NotNull String suffix) {
        // Builds <cache root>/temp/<random UUID>_<suffix>, so repeated calls with the same suffix
        // get distinct names; e.g. suffix "clip.mp4" gives .../temp/<uuid>_clip.mp4.
        app.filecache.TempFile file = FileManagerHub.INSTANCE.getTempFile(getCacheDirPath() + File.separator + "temp" + File.separator + UUID.randomUUID() + "_" + suffix);
        File parentFile = file.getFile().getParentFile();
        // Only the parent folder is created here; the file itself is not.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }

        // Rewraps the FileManagerHub result as this package's TempFile, keeping just its File.
        return new TempFile(file.getFile());
    }

    // Bit 4 of mask means defaultName was not given and falls back to the directory's default.
    public static File getCacheFileDefault(
        StorageUtils utils, StorageUtils.CacheDir dir, String fileName, String defaultName, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultName = null;
        }

        return utils.getCacheFile(dir, fileName, defaultName);
    }

    public final boolean hasStoragePermission(Context context) {
        // From API 19 (KITKAT) on this returns true without asking; on older releases it checks
        // WRITE_EXTERNAL_STORAGE for the calling process or this app.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public final File getCacheFile(StorageUtils.CacheDir dir, String fileName, String defaultName) {
        String filePath = dir.getPath() + File.separator;
        String extendsName;
        // A null defaultName means the folder's own FileManagerHub type is used, which is what
        // getCacheFileDefault with mask 4 passes.
        if (defaultName == null) {
            extendsName = dir.getDefaultName();
        } else {
            extendsName = defaultName;
        }

        // This method only builds the path and picks the type; FileManagerHub decides how the
        // returned file is tracked.
        return FileManagerHub.INSTANCE.getLruCacheFile(filePath + fileName, extendsName);
    }

    @NotNull
    public final String getCachePath(@NotNull Context context) {
        // Mask 2 forces preferExternal to true, so the false literal has no effect and the
        // external cache is tried first.
        return  getCacheDirectoryDefault(this, context, false, 2, null).getAbsolutePath();
    }

    // Android 缓存文件目录
    public final String getCacheDirPath() {
        // Each call resolves the root again, so the result can change if storage is mounted or
        // unmounted between calls; the value from BaseApplication.companion.getChannel() is used
        // as the Context.
        String cachePath = this.getCachePath(BaseApplication.companion.getChannel());
        return cachePath;
    }

    @NotNull
    public final String getVideoDir() {
        return videoDir;
    }

    // Bit 2 of mask means preferExternal was not given and defaults to true.
    public static File getCacheDirectoryDefault(
        StorageUtils utils, Context context, boolean preferExternal, int mask, Object marker) {
        if ((mask & 2) != 0) {
            preferExternal = true;
        }

        return utils.getCacheDirectory(context, preferExternal);
    }

    public final File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache by hand rather than asking the
        // Context for it.
        File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
        File packageDir = new File(new File(androidDir, "data"), context.getPackageName());
        File cacheDir = new File(packageDir, "cache");
        if (!cacheDir.exists()) {
            // Returns null when the folder is missing and cannot be made, which getCacheDirectory
            // treats as a cue to fall back to internal storage.
            if (!cacheDir.mkdirs()) {
                Logger.w("StorageUtils", "PathUtils Unable to create external cache directory");
                return null;
            }

            try {
                // A .nomedia file keeps Android's media scanner from indexing these cached images
                // and videos. It is only attempted when the folder was just created, and a failure
                // is only logged; the folder is still returned.
                File noMediaFile = new File(cacheDir, ".nomedia");
                noMediaFile.createNewFile();
            } catch (IOException e) {
                Logger.i("StorageUtils",
                        "PathUtilsCan't create \".nomedia\" file in application external cache directory");
            }
        }

        return cacheDir;
    }

    @NotNull
    public final File getCacheDirectory(@NotNull Context context, boolean preferExternal) {
        // The empty default means any error reading the state counts as not mounted, so external
        // storage is skipped.
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }

        File cacheDir;
        // External is used only when all three hold: the caller prefers it, the state is
        // "mounted", and hasStoragePermission passes.
        if (preferExternal && Intrinsics.areEqual("mounted", state) && this.hasStoragePermission(context)) {
            cacheDir = this.getExternalCacheDir(context);
        } else {
            cacheDir = null;
        }

        if (cacheDir == null) {
            // Covers both the non-external branch and getExternalCacheDir returning null.
            cacheDir = context.getCacheDir();
        }

        if (cacheDir == null) {
            // Last resort when the Context also returns null: a fixed path built from the package
            // name, which is not created here.
            String path = "/data/data/" + context.getPackageName() + "/cache/";
            Logger.w("StorageUtils", "PathUtils Can't define system cache directory! '" + path + "' will be used.");
            cacheDir = new File(path);
        }

        return cacheDir;
    }

    @Nullable
    public final Bitmap loadBitmap(@NotNull Context context, @NotNull String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        InputStream stream = null;
        Bitmap bitmap;

        try {
            try {
                // openFileInput reads from the app's private files folder, so fileName must be a
                // plain name in that folder; decodeStream gives null for data it cannot decode.
                stream = context.openFileInput(fileName);
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Throwable e) {
                // Any failure, such as a missing file or a decode error, yields null; the finally
                // block still closes the stream.
                Logger.e("StorageUtils", "get local file error!", e);
                return null;
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // A close failure is rethrown unchecked, so it escapes even though the method
                    // declares no exceptions.
                    throw sneakyThrow(e);
                }
            }

        }

        return bitmap;
    }

    public final boolean deleteFile(@NotNull Context context, @NotNull String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        boolean deleted;

        try {
            // Resolves fileName against getFilesDir, the same folder saveBitmap and loadBitmap
            // use; File.delete's result is returned, so a missing file gives false.
            File filesDir = context.getFilesDir();
            File file = new File(filesDir, fileName);
            deleted = file.delete();
        } catch (Throwable e) {
            Logger.e("StorageUtils", "delete fails!");
            deleted = false;
        }

        return deleted;
    }

    public final boolean saveBitmap(@NotNull Context context, @NotNull String fileName, @NotNull Bitmap bitmap, int mode)
        throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        OutputStream stream = null;

        try {
            // mode goes straight to openFileOutput, e.g. Context.MODE_PRIVATE to overwrite; the
            // bitmap is written as JPEG at quality 100 whatever fileName's extension is.
            stream = new BufferedOutputStream(context.openFileOutput(fileName, mode));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (Throwable e) {
            // Returns false on any write error after closing the stream if it was opened; an
            // IOException from that close propagates instead.
            Logger.e("StorageUtils", "write to internal file error!", e);
            if (stream != null) {
                stream.close();
            }

            return false;
        }

        // The success path closes only after flush; a close failure here also propagates as
        // IOException.
        stream.close();
        return true;
    }

    public final Queue<File> listCacheDirs() {
        // A fresh list each call, because getCacheSize and clearCache drain it as a work queue;
        // the DEFAULT files folder and the temp folder are not included.
        LinkedList<File> dirs = new LinkedList<>();

        dirs.add(new File(StorageUtils.CacheDir.IMAGE.getPath()));
        dirs.add(new File(StorageUtils.CacheDir.AUDIO.getPath()));
        dirs.add(new File(StorageUtils.CacheDir.PDF.getPath()));
        dirs.add(new File(StorageUtils.CacheDir.VIDEO.getPath()));
        return dirs;
    }


    // t: also delete the file itself; a directory only when it has become empty
    public final void deleteRecursive(File file, boolean t) {
        if (file.exists()) {
            if (file.isDirectory()) {
                // Children are always removed with t = true, so nested files go and nested folders
                // go once emptied; only the top entry follows the caller's t.
                File[] fileList = file.listFiles();
                if (fileList != null) {
                    for (File it : fileList) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "childFile");
                        this.deleteRecursive(it, true);
                    }
                }
            }

            if (t) {
                if(file.isDirectory()) {
                    File[] remaining = file.listFiles();
                    // A folder that still holds an entry, for example one that failed to delete,
                    // is kept. Example: clearCache on images/ holding a.jpg and sub/b.jpg deletes
                    // a.jpg, b.jpg and sub but keeps images/ itself.
                    if (remaining == null || remaining.length == 0 ? true: false) {
                        file.delete();
                    }
                }
                else{
                    file.delete();
                }
            }
        }
    }


    public final long getCacheSize() {
        Queue<File> dirs = this.listCacheDirs();
        long size = 0;

        // Breadth-first walk: subfolders found are appended to the same queue and visited later,
        // so no recursion depth builds up.
        while (true) {
            if (dirs.isEmpty()) {
                return size;
            }

            File dir = dirs.poll();
            if (dir != null) {
                File[] children = dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        Intrinsics.checkExpressionValueIsNotNull(child, "childFile");
                        if (child.isDirectory()) {
                            dirs.add(child);
                        }
                        // length() is added for every entry, files and subfolders alike; a folder
                        // whose listFiles returns null adds nothing.
                        size += child.length();
                    }
                }
            }
        }
    }

    public final void clearCache() {
    Queue<File> dirs = this.listCacheDirs();

    while(!dirs.isEmpty()) {
        File dir = dirs.poll();
        if (dir != null) {
            // t = false empties each root folder but keeps it, so the paths in CacheDir stay valid
            // for later writes.
            instance.deleteRecursive(dir, false);
        }
    }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets a caller write throw sneakyThrow(e), so the compiler
        // treats that branch as ending; the cast is erased and checks nothing.
        throw (T) thrown;
    }


    static {
        // Runs after instance is assigned; each getCacheDirPath call here resolves the root anew.
        tempDir = instance.getCacheDirPath() + File.separator + "temp" + File.separator;
        videoDir = instance.getCacheDirPath() + File.separator + "videos" + File.separator;
        String wsVideoDir = instance.getCacheDirPath() + File.separator + "videos" + File.separator + "ws" + File.separator;

        // Calling values() also initializes CacheDir, whose constants compute their paths from
        // instance; mkdirs results are ignored, so a folder that cannot be made goes unreported.
        for (StorageUtils.CacheDir dir : StorageUtils.CacheDir.values()) {
            new File(dir.getPath()).mkdirs();
        }

        new File(tempDir).mkdirs();
    }



}
