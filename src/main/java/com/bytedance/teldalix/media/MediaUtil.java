/*
 * Declares native conversions into a Mat identified by a long handle, from a Bitmap, raw bytes
 * with size and format, or a PackageBuffer list, and one conversion back from such a handle into a
 * Bitmap.
 */
package com.bytedance.teldalix.media;

import android.graphics.Bitmap;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class MediaUtil {
    static {
        new MediaUtil();
        // names of image formats and bitmap configs
        MapsKt.mapOf(TuplesKt.to(0, "UNKNOWN"), TuplesKt.to(4, "RGB_565"), TuplesKt.to(41, "FLEX_RGB_888"), TuplesKt.to(42, "FLEX_RGBA_8888"), TuplesKt.to(17, "NV21"), TuplesKt.to(16, "NV16"), TuplesKt.to(842094169, "YV12"), TuplesKt.to(35, "YUV_420_888"), TuplesKt.to(39, "YUV_422_888"), TuplesKt.to(Bitmap.Config.ALPHA_8, "ALPHA_8"), TuplesKt.to(Bitmap.Config.ARGB_8888, "ARGB_8888"), TuplesKt.to(Bitmap.Config.RGB_565, "RGB_565"));
    }

    /**
     * The premultiplied flag goes to native code along with the bitmap. The returned long is the
     * handle that nMat2Bitmap takes.
     */
    private final native long nBitmap2Mat(Bitmap bitmap, boolean premultiplied);

    private final native long nGraphicByte2Mat(byte[] bytes, int width, int height, int format);

    private final native long nImage2Mat(List<PackageBuffer> buffers);

    /**
     * Fills the Bitmap the caller passes in instead of creating a new one.
     */
    private final native void nMat2Bitmap(long matAddress, boolean premultiplied, Bitmap bitmap);
}
