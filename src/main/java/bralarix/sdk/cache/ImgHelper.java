/*
 * Cuts a rectangle around a focus point out of a raw YUV frame and JPEG-encodes only that
 * rectangle. It returns the bytes together with the focus point translated into crop coordinates.
 * The two yuvToJpegForOcr overloads differ only in sizing the crop with one ratio or with separate
 * width and height ratios. Both use quality 30. Both report width and height as the frame size
 * times the ratios, without the swap or edge clamping cropYuvToJpeg applies.
 */
package bralarix.sdk.cache;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

import app.bralarix.BralaRixLog;

public final class ImgHelper {

    /**
     * Holds the JPEG bytes, the focus point relative to the crop, and the size the calling
     * overload computed.
     */
    public static class YuvJpegResult {
        public byte[] data;
        public Point focusPoint;
        public int height;
        public int width;

        public YuvJpegResult(byte[] data, Point focusPoint, int width, int height) {
            this.data = data;
            this.focusPoint = focusPoint;
            this.width = width;
            this.height = height;
        }
    }

    public static YuvJpegResult yuvToJpegForOcr(byte[] faceData, int faceImageFormat, @NonNull Point focus_Px, float percentage, int faceWidth, int faceHeight, int faceOrientation) {
        BralaRixLog.info("BralaRixSDK.ImgHelper", "yuvToJpegForOcrByNet");
        Point newFocus = new Point();
        byte[] data = cropYuvToJpeg(faceData, faceImageFormat, focus_Px.x, focus_Px.y, newFocus, percentage, percentage, 30, faceWidth, faceHeight, faceOrientation);
        return new YuvJpegResult(data, newFocus, (int) (faceWidth * percentage), (int) (faceHeight * percentage));
    }

    public static YuvJpegResult yuvToJpegForOcr(byte[] faceData, int faceImageFormat, @NonNull Point focus_Px, float widthPercentage, float heightPercentage, int faceWidth, int faceHeight, int faceOrientation) {
        BralaRixLog.info("BralaRixSDK.ImgHelper", "yuvToJpegForOcrByNet");
        Point newFocus = new Point();
        byte[] data = cropYuvToJpeg(faceData, faceImageFormat, focus_Px.x, focus_Px.y, newFocus, widthPercentage, heightPercentage, 30, faceWidth, faceHeight, faceOrientation);
        return new YuvJpegResult(data, newFocus, (int) (faceWidth * widthPercentage), (int) (faceHeight * heightPercentage));
    }

    public static byte[] cropYuvToJpeg(byte[] data, int format, int cx, int cy, Point newFocusPoint, float widthPercentage, float heightPercentage, int quality, int width, int height, int rotation) {
        YuvImage yuvImage = new YuvImage(data, format, width, height, null);
        int cropSourceWidth = (int) (width * widthPercentage);
        int cropSourceHeight = (int) (height * heightPercentage);
        // Even rotations (0, 2) keep the crop landscape and odd ones (1, 3) keep it portrait. For
        // example, 640x480 at ratio 0.5 gives 320x240, which rotation 1 swaps to 240x320.
        if (rotation % 2 == 0 ? cropSourceHeight > cropSourceWidth : cropSourceWidth > cropSourceHeight) {
            int temp = cropSourceWidth;
            int cropSourceWidth2 = cropSourceHeight;
            cropSourceHeight = temp;
            cropSourceWidth = cropSourceWidth2;
        }
        Rect clip = new Rect();
        // Rotation sets where the focus sits inside the crop. The default puts it centred across
        // and three quarters down. Case 1 puts it three quarters across, case 2 a quarter down,
        // and case 3 a quarter across. Each start is clamped at 0.
        switch (rotation) {
            case 1:
                clip.left = Math.max(0, cx - ((cropSourceWidth * 3) / 4));
                clip.top = Math.max(0, cy - (cropSourceHeight / 2));
                break;
            case 2:
                clip.left = Math.max(0, cx - (cropSourceWidth / 2));
                clip.top = Math.max(0, cy - (cropSourceHeight / 4));
                break;
            case 3:
                clip.left = Math.max(0, cx - (cropSourceWidth / 4));
                clip.top = Math.max(0, cy - (cropSourceHeight / 2));
                break;
            default:
                clip.left = Math.max(0, cx - (cropSourceWidth / 2));
                clip.top = Math.max(0, cy - ((cropSourceHeight * 3) / 4));
                break;
        }
        clip.right = Math.min(clip.left + cropSourceWidth, width - 1);
        // When the right edge is pinned at width-1 and the crop comes out short, the window slides
        // left to end at that edge. Left is clamped at 0 again, so a crop wider than the frame
        // just spans it. Example: width 640, crop 320, cx 600, default rotation: left 440, right
        // min(760, 639)=639, span 199, so right stays 639 and left becomes 319.
        if (clip.right - clip.left < cropSourceWidth && clip.left > 0) {
            clip.right = width - 1;
            clip.left = Math.max(0, clip.right - cropSourceWidth);
        }
        clip.bottom = Math.min(clip.top + cropSourceHeight, height - 1);
        // The same slide applies vertically, ending the window at height-1 when the bottom
        // overflowed.
        if (clip.bottom - clip.top < cropSourceHeight && clip.top > 0) {
            clip.bottom = height - 1;
            clip.top = Math.max(0, clip.bottom - cropSourceHeight);
        }
        // Subtracting the final clip origin gives the focus in crop coordinates, so x is
        // 600-319=281 in the example above.
        newFocusPoint.x = cx - clip.left;
        newFocusPoint.y = cy - clip.top;
        BralaRixLog.info("BralaRixSDK.ImgHelper", "yuvToJpegWidthCropForOcr origin focus:" + cx + "," + cy + "new focus:" + newFocusPoint.x + "," + newFocusPoint.y);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Only the pixels inside clip are encoded, so the output size follows the crop rather than
        // the full frame.
        yuvImage.compressToJpeg(clip, quality, outputStream);
        byte[] data2 = outputStream.toByteArray();
        BralaRixLog.info("BralaRixSDK.ImgHelper", "yuvToJpegWidthCropForOcr 裁剪指尖附近区域，size：" + data2.length);
        return data2;
    }
}
