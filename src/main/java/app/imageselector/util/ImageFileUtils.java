/*
 * Collects image file and URI helpers: timestamped file names, choosing a cache directory, turning
 * paths into loadable URIs, and asking the media scanner to index a file. getDiskCacheDir tries an
 * app folder on external storage through hasStoragePermission and getImageCacheDir, then falls
 * back to internal storage. parseUri builds on transformUrl, so local absolute paths gain a file
 * scheme before parsing.
 */
package app.imageselector.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 *   图片资源操作
 */

public final class ImageFileUtils {
    @NotNull
    public static final ImageFileUtils INSTANCE = new ImageFileUtils();

    @NotNull
    @JvmStatic
    public static final String getImageFileName() {
        // The stamp has one-second resolution, so two calls within the same second return the same
        // name.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)).format(new Date());
        return "IMG_" + timeStamp + ".jpg";
    }

    public final boolean hasStoragePermission(Context context) {
        // From API 19 (KITKAT) on, this returns true without asking; only older releases query
        // WRITE_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? true : context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public final File getImageCacheDir(Context context) {
        File env = Environment.getExternalStorageDirectory();
        File androidDir = new File(env, "Android");

        File dataDir = new File(androidDir, "data");
        File appDir = new File(dataDir, context.getPackageName());
        File cache = new File(appDir, "cache");
        // An existing directory is returned as is, and a new one gets an empty .nomedia file whose
        // creation failure is ignored. If mkdirs fails, null is returned, which getDiskCacheDir
        // treats as a cue to fall back.
        if (!cache.exists()) {
            if (!cache.mkdirs()) {
                cache = null;
            } else {
                try {
                    File noMedia = new File(cache, ".nomedia");
                    noMedia.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }

        return cache;
    }

    @NotNull
    public final File getDiskCacheDir(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // If reading the storage state throws, state keeps its initial value and the external
        // branch below is not taken.
        String state="";
        try {
            state = Environment.getExternalStorageState();
            Intrinsics.checkExpressionValueIsNotNull(state, "Environment.getExternalStorageState()");
        } catch (NullPointerException ignored) {
        } catch (IncompatibleClassChangeError ignored) {
        }

        // The external cache is tried only when storage is mounted and the permission check
        // passes, and getImageCacheDir may still return null.
        File dir = Intrinsics.areEqual("mounted", state) && ImageFileUtils.INSTANCE.hasStoragePermission(context) ? ImageFileUtils.INSTANCE.getImageCacheDir(context) : null;
        File cache = dir;
        if (cache == null) {
            dir = context.getCacheDir();
            cache = dir;
            if (dir == null) {
                cache = new File("/data/data/" + context.getPackageName() + "/cache/");
            }
        }

        return cache;
    }

    @NotNull
    @JvmStatic
    public static final String transformUrl(@Nullable String url) {
        String result;
        if (url != null) {
            if (url.length() != 0) {
                if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false) || !StringsKt.startsWith(url, "/", false)) {
                    result = url;
                    return result;
                }
                result = "file://" + url;
                return result;
            }
        }

        result = "";
        return result;
    }

    @JvmStatic
    public static final void scanMediaFile(@NotNull Context context, @NotNull String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Sends the media scanner broadcast through the application context; filePath is not
        // checked for existence first.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(new File(filePath));
        scanIntent.setData(contentUri);
        context.getApplicationContext().sendBroadcast(scanIntent);
    }

    @JvmStatic
    @NotNull
    public static final Uri getFileUri(@NotNull Context context, @NotNull File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Uri uri;
        Context appContext = context.getApplicationContext();
        // From API 24 (N), the URI comes from a FileProvider whose authority is the package name
        // plus ".provider", and that provider must be declared for getUriForFile to succeed. Older
        // releases use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intrinsics.checkExpressionValueIsNotNull(appContext, "applicationContext");
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".provider", file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…       file\n            )");
        } else {
            uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(file)");
        }

        return uri;
    }

    @NotNull
    @JvmStatic
    public static final Uri parseUri(@Nullable String url) {
        String imgPath = transformUrl(url);
        Uri uri = Uri.parse(imgPath);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(urlTransform)");
        return uri;
    }
}
