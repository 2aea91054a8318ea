/*
 * Bitmap and media-store helpers behind the singleton INSTANCE. saveBitmap writes a bitmap to a
 * file at quality 100. fetchLocalFirstAlbumPhoto, gated by hasPermission on storage read access,
 * queries the external image store for the most recently modified JPEG or PNG, checks the file
 * still exists, and hands its path to a callback.
 */
package app.common.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;

import app.filecache.FileManagerHub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BitmapUtils {
    @NotNull
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    /**
     * Default-argument entry for saveBitmap: when bit 4 of the mask is set, the format falls back
     * to JPEG, otherwise the passed format is used. The last argument is not read.
     */
    public static void saveBitmap$default(BitmapUtils bitmapUtils, File file, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int i, Object obj) {
        if ((i & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        bitmapUtils.saveBitmap(file, bitmap, compressFormat);
    }

    /**
     * Exceptions from opening the stream or compressing are caught, and the stream is still
     * flushed and closed if it was opened. The caller gets no result either way.
     */
    public final void saveBitmap(@Nullable File file, @NotNull Bitmap bitmap, @NotNull Bitmap.CompressFormat saveType) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(saveType, "saveType");
        FileOutputStream fileOutputStream = null;
        try {
            FileOutputStream fileOutputStream2 = new FileOutputStream(file);
            fileOutputStream = fileOutputStream2;
            bitmap.compress(saveType, 100, fileOutputStream2);
        } catch (Exception unused) {
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (Exception unused2) {
        }
    }

    /**
     * The callback is invoked on every path. It receives "" when permission is missing, no row
     * matches, the _data column is null, or the file is missing or is a directory.
     */
    public final void fetchLocalFirstAlbumPhoto(@NotNull Context context, @NotNull Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String path = "";
        if (!hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            Logger.i("BitmapUtils", "fetchLocalFirstAlbumPhoto do not has storage permission!");
            callback.invoke(path);
            return;
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_id", "_data", "_size", "_display_name"};
        String[] strArr2 = {"image/jpeg", "image/png"};
        Cursor query = null;
        try {
            // The sort order puts the newest image first, so only the first row is read.
            query = context.getContentResolver().query(uri, strArr, "mime_type=? or mime_type=?", strArr2, "date_modified desc");
            if (query != null) {
                Cursor cursor2 = null;
                if (query.moveToNext()) {
                    cursor2 = query;
                }
                if (cursor2 != null) {
                    String string = cursor2.getString(cursor2.getColumnIndex("_data"));
                    if (string != null) {
                        path = string;
                    }
                    if (!StringsKt.isBlank(path)) {
                        // Existence is checked on the file that FileManagerHub resolves for the
                        // path, so a media-store row whose file is gone yields "".
                        File file = FileManagerHub.INSTANCE.getTempFile(path).getFile();
                        if (!file.exists() || file.isDirectory()) {
                            path = "";
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("BitmapUtils", "fetchLocalFirstAlbumPhoto", e);
        } finally {
            // Close quietly; failures while closing are ignored.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable ignored) {
                }
            }
            // Because this runs in finally, the callback also fires after a caught exception, with
            // whatever path had been set by then.
            callback.invoke(path);
        }
    }

    public final boolean hasPermission(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(str);
        return ContextCompat.checkSelfPermission(applicationContext, str) == PackageManager.PERMISSION_GRANTED;
    }
}
