package image.yuv;

import android.graphics.Bitmap;
import android.util.Size;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageConverter {
    @NotNull
    public static final ImageConverter instance;

    static {
        ImageConverter converter;
        converter = new ImageConverter();
        instance = converter;
        // requires the application to have been set beforehand
        AppContext.instance.getApplication();
    }


    /**
     * Copies the raw pixel data of a Bitmap into a byte array
     * @param bitmap the bitmap to convert
     * @return the byte array representing the bitmap data
     */
    @NotNull
    public final byte[] bitmapToBytes(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Sized by the allocation, which can exceed the pixel data of a reused bitmap, so trailing
        // bytes stay zero.
        ByteBuffer buff = ByteBuffer.allocate(bitmap.getAllocationByteCount());
        bitmap.copyPixelsToBuffer(buff);
        byte[] bytes = buff.array();
        Intrinsics.checkExpressionValueIsNotNull(bytes, "buffer.array()");
        return bytes;
    }

    /**
     * Crops an NV21 byte array. The crop origin and size are aligned down
     * to multiples of 4.
     *
     * @param arr the byte array to crop
     * @param inputWidth the input width of the NV21 image
     * @param inputHeight the input height of the NV21 image
     * @param left the leftmost pixel to be cropped to
     * @param top the topmost pixel to be cropped to
     * @param clipW the new width
     * @param clipH the new height
     * @return the new byte arr alongside its new width/height as a Pair
     */

    @NotNull
    public final Pair<byte[],Size> cropNv21(@NotNull byte[] arr, int inputWidth, int inputHeight, int left, int top, int clipW, int clipH) {
        try {
            Intrinsics.checkNotNullParameter(arr, "arr");
            // Bounds are checked before aligning. Aligning only moves the origin left and up and
            // shrinks the size, so the aligned region stays inside.
            if (left > inputWidth || top > inputHeight || left + clipW > inputWidth || top + clipH > inputHeight) {
                throw new Exception("left(" + left + ") > width(" + inputWidth + ") || top(" + top + ") > height(" + inputHeight + ") || (left + clipW)(" + (left + clipW) + ") > width(" + inputWidth + ") || (top + clipH)(" + (top + clipH) + ") > height(" + inputHeight + ')');
            }
            // Example: left 10 becomes 8 and clipW 101 becomes 100. An origin that is a multiple
            // of 4 is even, so V/U pairs and two-row chroma blocks stay whole.
            int alignedLeft = left / 4 * 4;
            int alignedTop = top / 4 * 4;
            int clipWNV = clipW / 4 * 4;
            int clipHNV = clipH / 4 * 4;
            int ySize = clipWNV * clipHNV;
            // A Y plane plus a half-size interleaved VU plane: 100×60 gives 6000 + 3000 = 9000
            // bytes.
            byte[] nv = new byte[ySize / 2 + ySize];
            // destination of the interleaved VU rows, shifted back by the first copied row
            int uvOffset = ySize - alignedTop / 2 * clipWNV;
            // source start of the VU plane, shifted by the crop's x offset
            int srcUvStart = inputHeight * inputWidth + alignedLeft;
            int end = alignedTop + clipHNV;

            for (int i = alignedTop; i < end; ++i) {
                System.arraycopy(arr, i * inputWidth + alignedLeft, nv, (i - alignedTop) * clipWNV, clipWNV);
                // One VU row serves two Y rows, so it is copied on even rows only. alignedTop
                // being a multiple of 4 makes the first row even.
                if (i % 2 == 0) {
                    int uvRow = i >> 1;
                    // Example: with alignedTop 8, row 8 reads VU row 4 and writes it at ySize, the
                    // start of the output's VU plane.
                    System.arraycopy(arr, uvRow * inputWidth + srcUvStart, nv, uvRow * clipWNV + uvOffset, clipWNV);
                }
            }

            // The Size holds the aligned dimensions, which can be smaller than clipW and clipH.
            return new Pair<>(nv, new Size(clipWNV, clipHNV));
        } catch (Throwable thrown) {
            // Any exception, including the bounds one, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
