/*
 * Converts image buffers between bitmap bytes, I420 and NV21, and rotates, mirrors and crops them,
 * timing each operation under its own tag in PerfTracker. YuvUtil does the native work into an
 * output array allocated here. Cropping and bitmap copying go through ImageConverter, whose static
 * setup needs AppContext.setApplication to have run first.
 */
package image.yuv;

import android.graphics.Bitmap;
import android.util.Size;

import com.libyuv.util.YuvUtil;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between bitmap, RGB565, I420 and NV21 buffers and times each conversion
 */
public final class YuvConverter implements Processor {

    @NotNull
    public static final YuvConverter instance;

    @NotNull
    public byte[] bitmapToRgb565(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        PerfTracker.instance.start("bitmapToRgb565");
        // The bytes come out in the bitmap's own pixel format, so they are RGB565 only for an
        // RGB_565 bitmap.
        byte[] bytes = ImageConverter.instance.bitmapToBytes(bitmap);
        PerfTracker.instance.stop("bitmapToRgb565");
        return bytes;
    }

    @NotNull
    public byte[] i420ToNv21(@NotNull byte[] arr, int width, int height) {
        Intrinsics.checkNotNullParameter(arr, "arr");
        PerfTracker.instance.start("i420ToNV21");
        // NV21 and I420 both use 1.5 bytes per pixel, so the output has the same length as the
        // input.
        byte[] out = new byte[arr.length];
        YuvUtil.yuvI420ToNV21(arr, width, height, out);
        PerfTracker.instance.stop("i420ToNV21");
        return out;
    }

    @NotNull
    public byte[] rgb565ToI420(@NotNull byte[] arr, int width, int height) {
        Intrinsics.checkNotNullParameter(arr, "arr");
        PerfTracker.instance.start("rgb565ToI420");
        // A full Y plane plus quarter-size U and V planes: 640x480 gives 460800 bytes.
        byte[] i420 = new byte[width * height * 3 / 2];
        YuvUtil.yuvRgb565ToI420(arr, width, height, i420);
        PerfTracker.instance.stop("rgb565ToI420");
        return i420;
    }

    @NotNull
    public byte[] rotateI420(@NotNull byte[] arr, int width, int height, int degree) {
        Intrinsics.checkNotNullParameter(arr, "arr");
        // The degree is part of the tag, so each angle accumulates separately.
        PerfTracker.instance.start("i420Rotate_" + degree);
        byte[] out = new byte[arr.length];
        YuvUtil.yuvRotateI420(arr, width, height, out, degree);
        PerfTracker.instance.stop("i420Rotate_" + degree);
        return out;
    }

    @NotNull
    public byte[] mirrorI420Horizontal(@NotNull byte[] arr, int width, int height) {
        Intrinsics.checkNotNullParameter(arr, "arr");
        PerfTracker.instance.start("i420HorizontalMirror");
        byte[] out = new byte[arr.length];
        YuvUtil.yuvMirrorI420LeftRight(arr, width, height, out);
        PerfTracker.instance.stop("i420HorizontalMirror");
        return out;
    }

    @NotNull
    public Pair<byte[],Size> cropNv21Java(@NotNull byte[] arr, int width, int height, int startX, int startY, int cropWidth, int cropHeight) {
        Intrinsics.checkNotNullParameter(arr, "arr");

        PerfTracker.instance.start("nv21CropJava");
        // The returned width and height are rounded down to multiples of 4; for example, a 102x50
        // crop comes back as 100x48.
        Pair<byte[],Size> cropped = ImageConverter.instance.cropNv21(arr, width, height, startX, startY, cropWidth, cropHeight);
        PerfTracker.instance.stop("nv21CropJava");
        return cropped;
    }

    static {
        YuvConverter converter;
        converter = new YuvConverter();
        instance = converter;
    }
}
