/*
 * Image helpers with no shared state. One swaps the order of each interleaved chroma pair in an
 * NV12-style buffer. Others convert a YuvImage to a Bitmap through an in-memory JPEG, rotate a
 * Bitmap, and mirror one. Each returns a new object, except rotateBitmap with zero degrees.
 */
package finger.taptrack;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageUtils {

    @NotNull
    public static final ImageUtils INSTANCE = new ImageUtils();

    @NotNull
    public final byte[] swapNv12ChromaOrder(@NotNull byte[] srcNv12, int width, int height) {
        Intrinsics.checkNotNullParameter(srcNv12, "srcNv12");
        int frameSize = width * height;
        byte[] result = new byte[srcNv12.length];
        // The luma plane is copied as is; only the interleaved chroma bytes after it are exchanged.
        System.arraycopy(srcNv12, 0, result, 0, frameSize);
        // The loop steps by 2 and swaps byte pairs after the luma plane. Example: width 4, height
        // 2 gives frameSize 8 and limit 3, so i takes 0 and 2, swapping bytes 8/9 and 10/11. Any
        // bytes past frameSize * 3/2 stay zero in the result.
        int limit = (frameSize >> 1) - 1;
        int i = 0;
        while (i < limit) {
            int uvIndex = frameSize + i;
            result[uvIndex] = srcNv12[uvIndex + 1];
            result[uvIndex + 1] = srcNv12[frameSize + i];
            i += 2;
        }
        return result;
    }

    @NotNull
    public final Bitmap yuvImageToBitmap(@NotNull YuvImage yuvImage) {
        Intrinsics.checkNotNullParameter(yuvImage, "yuvImage");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The JPEG round trip at quality 100 is still lossy. If decoding yields null, the
        // Intrinsics check on the next lines throws instead of returning null.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, byteArrayOutputStream);
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
        Intrinsics.checkExpressionValueIsNotNull(decodeByteArray, "BitmapFactory.decodeByte\u2026rray(), 0, stream.size())");
        return decodeByteArray;
    }

    @NotNull
    public final Bitmap rotateBitmap(@NotNull Bitmap bitmap, float degrees) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Exactly 0 returns the same instance, not a copy.
        if (degrees == 0.0f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The output size follows the rotated bounds, so 100x50 turned 90 degrees becomes 50x100;
        // filtering smooths the resampled pixels.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap, "Bitmap.createBitmap(bitm\u2026, bitmap.height, m, true)");
        return createBitmap;
    }

    @NotNull
    public final Bitmap flipBitmapHorizontal(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors left to right. The pixel mapping is exact, so the next call
        // passes no filtering.
        matrix.postScale(-1.0f, 1.0f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap, "Bitmap.createBitmap(bitm\u2026 bitmap.height, m, false)");
        return createBitmap;
    }
}
