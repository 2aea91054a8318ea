/*
 * Reads, writes and transforms Android bitmaps through one stateless singleton. Decoding returns
 * null on any failure instead of throwing. Saving picks a compression format from the file
 * extension and logs failures, and saveToCache builds a path under the external cache before
 * delegating to saveBitmap. The flip and rotate helpers each build a Matrix and let
 * Bitmap.createBitmap produce a new bitmap from the whole source.
 */
package app.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import app.common4.AppUtils2;
import app.common4.ViewUtilsKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 位图工具类
 * 提供Bitmap相关的工具方法，包括文件读取、保存、翻转和旋转等操作
 * 
 */
public final class BitmapUtils {
    @NotNull
    public static final BitmapUtils INSTANCE;

    static {
        BitmapUtils instance = new BitmapUtils();
        INSTANCE = instance;
    }

    @Nullable
    public final Bitmap decodeFile(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // A missing file gives null at once, and no stream is opened.
        if (!file.exists()) {
            return null;
        } else {
            Bitmap bitmap = null;
            FileInputStream inputStream = null;

            try {
                inputStream = new FileInputStream(file);
                // decodeStream returns null for data it cannot decode, and any exception is
                // swallowed, so null covers both an unreadable image and a read error.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
            } finally {
                try {
                    // Closing in finally releases the file handle even when decoding threw; close
                    // errors are ignored because the result is already decided.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ignored) {
                }

            }

            return bitmap;
        }
    }

    @NotNull
    public final Bitmap flipVertical(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        // Scaling y by -1 mirrors the image top to bottom; createBitmap moves the result back into
        // positive coordinates, so width and height stay the same.
        matrix.postScale(1.0F, -1.0F);
        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Intrinsics.checkExpressionValueIsNotNull(flippedBitmap, "Bitmap.createBitmap(bitm\u2026ap.height, matrix, false)");
        ViewUtilsKt.getSafeDensityBitmap(flippedBitmap);
        return flippedBitmap;
    }

    public static void saveBitmap$default(Bitmap target, String filePath, int quality, int mask, Object marker) {
        // Bit 4 flags the third argument, quality, as omitted, and it then defaults to 100.
        if ((mask & 4) != 0) {
            quality = 100;
        }

        saveBitmap(target, filePath, quality);
    }

    /**
     * The format comes from the lower-cased path's extension, tested for png first, then jpg or jpeg, then
     * webp; the first match wins and otherwise JPEG is kept.
     */
    @JvmStatic
    @JvmOverloads
    public static final void saveBitmap(@NotNull Bitmap target, @NotNull String filePath, int quality) {
         /** 保存Bitmap到文件
         * @param target 目标Bitmap
         * @param filePath 保存路径
         * @param quality 图片质量 (0-100)
         */
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Lowercasing with the default locale lets an upper-case extension such as .PNG still
        // match.
        String lowerCase = filePath.toLowerCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        String lowerCasePath = lowerCase;

        if (lowerCasePath.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (lowerCasePath.endsWith(".jpg")
                || lowerCasePath.endsWith(".jpeg")) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (lowerCasePath.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        }

        FileOutputStream outputStream = null;

        try {
            File file = new File(filePath);
            outputStream = new FileOutputStream(file);
            // Quality runs from 0 to 100 and is ignored for lossless PNG. Any exception, such as
            // an unwritable path, is logged below and not rethrown, so callers get no sign of
            // failure.
            target.compress(format, quality, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            Log.e("BitmapUtils", "BitmapUtils saveBitmap " + filePath + " fail", e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }

        }
    }

    public static String saveToCache$default(BitmapUtils utils, Bitmap target, String dir, String fileName, int quality, int mask, Object marker) {
        // Bit 8 flags the fourth argument, quality, as omitted, and it then defaults to 100.
        if ((mask & 8) != 0) {
            quality = 100;
        }

        return utils.saveToCache(target, dir, fileName, quality);
    }

    @NotNull
    public final String saveToCache(@NotNull Bitmap target, @NotNull String dir, @NotNull String fileName, int quality) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Context context = AppUtils2.getAppContext();
        // getExternalCacheDir can return null when shared storage is unavailable; that case
        // becomes an empty path, and the method returns "" without writing anything.
        File cacheDir = context.getExternalCacheDir();
        String absolutePath = cacheDir != null ? cacheDir.getAbsolutePath() : null;
        String cachePath = absolutePath != null ? absolutePath : "";
        if (cachePath.length() == 0) {
            return "";
        } else {
            String dirPath = cachePath + "/" + dir;
            (new File(dirPath)).mkdirs();
            // The .jpg suffix makes saveBitmap always choose JPEG. For example, dir "crop" and
            // fileName "a.png" give <cache>/crop/a.png.jpg. The path is returned even if the write
            // failed.
            String savePath = dirPath + "/" + fileName + ".jpg";
            saveBitmap(target, savePath, quality);
            return savePath;
        }
    }

    @NotNull
    public final Bitmap rotateBitmap(@NotNull Bitmap bitmap, float angle) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix m = new Matrix();
        // createBitmap sizes the output to the rotated bounds, so 90 degrees swaps width and
        // height and other angles enlarge the canvas; filter true smooths the resampled pixels.
        m.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        Intrinsics.checkExpressionValueIsNotNull(rotatedBitmap, "Bitmap.createBitmap(bitm\u2026, bitmap.height, m, true)");
        ViewUtilsKt.getSafeDensityBitmap(rotatedBitmap);
        return rotatedBitmap;
    }

    @NotNull
    public final Bitmap flipHorizontal(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the image left to right and keeps the source's size.
        matrix.postScale(-1.0F, 1.0F);
        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Intrinsics.checkExpressionValueIsNotNull(flippedBitmap, "Bitmap.createBitmap(bitm\u2026ap.height, matrix, false)");
        ViewUtilsKt.getSafeDensityBitmap(flippedBitmap);
        return flippedBitmap;
    }
}
