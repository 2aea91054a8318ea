/*
 * Converts between image references and encodings. It builds resource and file URIs from ids and
 * paths, and turns bitmaps into Base64 data-URL strings and back. Decoding flows from
 * base64ToBitmap through decodeBase64, which strips any prefix up to the last comma, into
 * decodeBitmap. Encoding compresses into a memory buffer before Base64 encoding. Failures are
 * logged and reported as an empty string or null instead of being thrown.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.DrawableRes;

import com.bytedance.common.utility.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageUtils {
    @NotNull
    public static final ImageUtils instance = new ImageUtils();

    @JvmStatic
    @NotNull
    public static final Uri buildResourceUri(@NotNull Context context, @DrawableRes int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Uri parse = Uri.parse("res://" + context.getPackageName() + '/' + resId);
        Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(\"res://${context.packageName}/$resId\")");
        return parse;
    }

    @JvmStatic
    @NotNull
    public static final Uri parseUri(@Nullable String url) {
        String urlTransform = transformUrl(url);
        Uri parse = Uri.parse(urlTransform);
        Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(urlTransform)");
        return parse;
    }

    @JvmStatic
    @NotNull
    public static final String transformUrl(@Nullable String url) {
        boolean z = true;
        // Null and empty input both map to an empty string, which parseUri then turns into an
        // empty Uri.
        if (url == null || url.length() == 0) {
            z = false;
        }
        if (!z) {
            return "";
        }
        if (!(StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) && StringsKt.startsWith(url, "/", false)) {
            return "file://" + url;
        }
        return url;
    }

    @Nullable
    public final byte[] decodeBase64(@Nullable String str) {
        // Null or blank input returns null. Only the text after the last comma is decoded, and
        // input without a comma is decoded whole. Flag 0 is Base64.DEFAULT; malformed input throws
        // IllegalArgumentException.
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return Base64.decode(CollectionsKt.last(StringsKt.split(str, new String[]{","}, false, 0)), 0);
    }

    /**
     * Default-argument bridge. Mask bit 2 replaces the format with WEBP and bit 4 forces quality
     * 100 before delegating to the three-argument overload.
     */
    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, int mask, Object marker) {
        if ((mask & 2) != 0) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        if ((mask & 4) != 0) {
            quality = 100;
        }
        return bitmapToBase64(bitmap, compressFormat, quality);
    }

    @JvmStatic
    @NotNull
    public static final String bitmapToBase64(@NotNull Bitmap bitmap, @NotNull Bitmap.CompressFormat format, int quality) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Intrinsics.checkParameterIsNotNull(format, "format");
        String base64String = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The compressed bytes go into an in-memory buffer. Quality is passed through as given
            // and is ignored by lossless formats such as PNG.
            bitmap.compress(format, quality, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // The prefix is fixed text ending in a space and does not depend on the format
            // argument. Flag 0 also breaks the Base64 text into lines.
            base64String = "data:image/webp;base64, " + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException e) {
            Logger.e("ImageUtils", "ImageUtils bitmapToBase64", e);
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second flush and close are
            // harmless.
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return base64String;
    }

    @Nullable
    public final Bitmap base64ToBitmap(@Nullable String base64Str) {
        // Blank input returns null before any decoding.
        if (base64Str == null || StringsKt.isBlank(base64Str)) {
            return null;
        }
        Bitmap bitmap = null;
        // Malformed Base64 throws IllegalArgumentException inside decodeBase64. Catching Throwable
        // turns that, and any decode error, into a null result.
        try {
            byte[] byteArray = decodeBase64(base64Str);
            if (byteArray != null) {
                bitmap = decodeBitmap(byteArray);
            }
        } catch (Throwable e) {
            Logger.e("ImageUtils", "Transform from base64 to bitmap error!", e);
        }
        return bitmap;
    }

    @Nullable
    public final Bitmap decodeBitmap(@Nullable byte[] byteArr) {
        if (byteArr == null) {
            return null;
        }
        // BitmapFactory returns null when the bytes are not a supported image, so callers must
        // handle null even for non-null input.
        return BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
    }
}
