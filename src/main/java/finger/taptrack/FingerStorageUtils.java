/*
 * Image and file helpers. They write a Bitmap to a path in the format its extension implies, write
 * raw bytes to a path, choose a cache directory, and save a JPEG at the external storage root
 * before asking the media scanner to index it. getCacheDir calls hasExternalStoragePermission and
 * then getFingerSdkDir, and falls back to internal directories when either rules the external
 * folder out. Failures are logged rather than thrown; only saveBytesToFile reports one, by
 * returning false.
 */
package finger.taptrack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.bytedance.common.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class FingerStorageUtils {

    @NotNull
    public static final FingerStorageUtils INSTANCE = new FingerStorageUtils();

    /**
     * Kotlin default-argument bridge: when bit 4 of mask is set, the caller left out quality, and
     * it becomes 100 before the real call.
     */
    public static void saveBitmap$default(Bitmap bitmap, String str, int quality, int mask, Object obj) {
        if ((mask & 4) != 0) {
            quality = 100;
        }
        saveBitmap(bitmap, str, quality);
    }

    /**
     * The quality argument is passed straight to compress, which ignores it for lossless PNG. An
     * existing file at filePath is truncated and overwritten. Errors are logged only, so the
     * caller cannot tell whether the write succeeded.
     */
    @JvmStatic
    @SuppressLint({"LongLogTag"})
    @JvmOverloads
    public static final void saveBitmap(@NotNull Bitmap target, @NotNull String filePath, int quality) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The compression format follows the extension in the path; JPEG otherwise.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Lowercasing lets upper-case extensions match, so "shots/A.PNG" becomes "shots/a.png" and
        // selects PNG.
        String lowerCase = filePath.toLowerCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        // An unrecognised extension such as ".bmp" keeps the JPEG default.
        if (lowerCase.endsWith(".png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if (lowerCase.endsWith(".webp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The parent directory must already exist; otherwise the constructor throws
            // FileNotFoundException, which the catch logs.
            fileOutputStream = new FileOutputStream(new File(filePath));
            target.compress(compressFormat, quality, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            Log.e("FingerBralaRix_FingerStorageUtils", "BitmapUtils saveBitmap " + filePath + " fail", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * When z is true, the mounted state and the permission check allow it, and the finger_sdk
     * folder can be made, that folder is returned. Otherwise the context cache dir is used. If
     * that is null, a path under filesDir is built, but it is not created on disk here.
     */
    @NotNull
    public final File getCacheDir(@NotNull Context context, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = "";
        try {
            // If either error is caught, str stays empty, so the mounted comparison fails and the
            // external folder is skipped.
            str = Environment.getExternalStorageState();
            Intrinsics.checkExpressionValueIsNotNull(str, "Environment.getExternalStorageState()");
        } catch (NullPointerException unused) {
        } catch (IncompatibleClassChangeError unused2) {
        }
        File fingerSdkDir = (!z || !Intrinsics.areEqual(Environment.MEDIA_MOUNTED, str) || !hasExternalStoragePermission(context)) ? null : getFingerSdkDir(context);
        if (fingerSdkDir == null) {
            fingerSdkDir = context.getCacheDir();
        }
        if (fingerSdkDir == null) {
            File filesDir = context.getFilesDir();
            Intrinsics.checkExpressionValueIsNotNull(filesDir, "context.filesDir");
            fingerSdkDir = new File(filesDir.getPath() + "/" + context.getPackageName() + "/cache/");
        }
        return fingerSdkDir;
    }

    /**
     * From API 19 this reports true without a check, matching the platform rule that app-specific
     * external directories need no permission there. Below 19 it checks WRITE_EXTERNAL_STORAGE.
     */
    public final boolean hasExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public final File getFingerSdkDir(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "finger_sdk");
        if (!file.exists()) {
            // Returning null here makes getCacheDir fall back to the context cache dir.
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                return null;
            }
            try {
                // A .nomedia marker keeps media scanners from indexing the folder. It is written
                // only when the folder is first made, and a failure is ignored.
                new File(file, ".nomedia").createNewFile();
            } catch (IOException unused) {
            }
        }
        return file;
    }

    /**
     * Returns true once write and flush succeed, and false after logging any Exception. The
     * finally block closes the stream after either return and swallows close errors.
     */
    public final boolean saveBytesToFile(@NotNull byte[] data, @NotNull String path) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(path, "path");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            Logger.i("FingerBralaRix_FingerStorageUtils", "saveImageData success : " + path);
            return true;
        } catch (Exception e) {
            Logger.e("FingerBralaRix_FingerStorageUtils", "saveImageData error :" + e);
            return false;
        } finally {
            try {
                Result.Companion companion = Result.Companion;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
            }
        }
    }

    /**
     * The file is named from the current time in milliseconds plus ".JPEG" and written at full
     * quality. Try-with-resources closes the stream before the scan broadcast, so the scanner sees
     * the finished file. Any failure is logged with the exception message and not rethrown.
     */
    @SuppressLint("SimpleDateFormat")
    public final void saveBitmapToAlbum(@NotNull Activity activity, @NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        String file = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkExpressionValueIsNotNull(file, "Environment.getExternalS\u2026ageDirectory().toString()");
        String valueOf = String.valueOf(System.currentTimeMillis());
        File file2 = new File(file, valueOf + ".JPEG");
        try {
            try (OutputStream fileOutputStream = new FileOutputStream(file2)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri fromFile = Uri.fromFile(file2);
            intent.setData(fromFile);
            activity.sendBroadcast(intent);
        } catch (Exception e2) {
            Logger.e("FingerBralaRix_FingerStorageUtils", "\u56fe\u7247\u4fdd\u5b58\u5230\u76f8\u518c\u5931\u8d25:" + e2.getMessage());
        }
    }
}
