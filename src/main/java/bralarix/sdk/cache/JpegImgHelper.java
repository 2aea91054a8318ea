/*
 * Decodes a captured JPEG and cuts out a rectangle sized by the crop ratios and placed around the
 * finger point. It re-encodes the rectangle at quality 100 into a CroppedImage carrying the finger
 * point in crop coordinates. cropImg sizes the rectangle from the photo's reported width and
 * height. computeCropStartX and computeCropStartY each return an axis start and the translated
 * finger coordinate. The finger is centred horizontally and sits two thirds down vertically. On
 * both axes the window slides back inside the image when it would overflow.
 */
package bralarix.sdk.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixLog;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;
import bralarix.sdk.crop.CroppedImage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.ranges.RangesKt;
import kotlin.TuplesKt;

public final class JpegImgHelper {
    public static final JpegImgHelper INSTANCE = new JpegImgHelper();

    @NotNull
    public final CroppedImage cropImg(@NotNull CapturedPhoto bralaRixPictureResult, @NotNull Point fingerPos, @NotNull CropRatio imgCropRatio) {
        Intrinsics.checkNotNullParameter(bralaRixPictureResult, "bralaRixPictureResult");
        Intrinsics.checkNotNullParameter(fingerPos, "fingerPos");
        Intrinsics.checkNotNullParameter(imgCropRatio, "imgCropRatio");
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(bralaRixPictureResult.getData(), 0, bralaRixPictureResult.getData().length);
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "cropImg bralaRixPictureResult:" + bralaRixPictureResult);
        // If decoding failed and returned null, this throws before any cropping happens.
        Intrinsics.checkExpressionValueIsNotNull(srcBitmap, "srcBitmap");
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "srcBitmap width:" + srcBitmap.getWidth() + ",height:" + srcBitmap.getHeight());
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "cropImg fingerPos:" + fingerPos);
        int imgWidth = bralaRixPictureResult.getWidth();
        int imgHeight = bralaRixPictureResult.getHeight();
        // The crop size uses the photo's reported dimensions, not the decoded bitmap's.
        // createBitmap throws if the start plus the size exceeds the bitmap on either axis.
        int cropWidth = (int) (imgWidth * imgCropRatio.getCropWidthRatio());
        int cropHeight = (int) (imgHeight * imgCropRatio.getCropHeightRatio());
        Pair<Integer, Integer> startAndFingerX = computeCropStartX(imgWidth, cropWidth, fingerPos);
        int startX = startAndFingerX.getFirst().intValue();
        int resultFingerX = startAndFingerX.getSecond().intValue();
        Pair<Integer, Integer> startAndFingerY = computeCropStartY(imgHeight, cropHeight, fingerPos);
        int startY = startAndFingerY.getFirst().intValue();
        int resultFingerY = startAndFingerY.getSecond().intValue();
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "cropImg resultWidth:" + cropWidth + ",resultHeight:" + cropHeight);
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "cropImg startX:" + startX + ",startY:" + startY);
        BralaRixLog.info("BralaRixSDK.JpegImgHelper", "cropImg resultFingerX:" + resultFingerX + ",resultFingerY:" + resultFingerY);
        Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap, startX, startY, cropWidth, cropHeight);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Recycling the full-size decode once the crop is encoded releases its pixel memory early.
        srcBitmap.recycle();
        byte[] data = byteArrayOutputStream.toByteArray();
        Intrinsics.checkExpressionValueIsNotNull(data, "byteArrayOutputStream.toByteArray()");
        return new CroppedImage(data, new Point(resultFingerX, resultFingerY), cropWidth, cropHeight);
    }

    public final Pair<Integer, Integer> computeCropStartY(int imgHeight, int resultHeight, Point fingerPos) {
        // Example: imgHeight 1000, resultHeight 300, finger y 500 gives startY 500-200=300 and
        // finger y 200 in the crop. With finger y 100, startY would be -100, so it clamps to 0 and
        // the finger stays at 100.
        int startY = fingerPos.y - ((resultHeight / 3) * 2);
        if (startY < 0) {
            startY = 0;
        } else if (startY + resultHeight > imgHeight) {
            // The window is pinned so its bottom meets imgHeight, which puts the finger in the
            // lower part of the crop.
            startY = imgHeight - resultHeight;
        }
        // Clamping at 0 only matters if fingerPos.y is negative, because every branch keeps startY
        // at or below the finger for non-negative input.
        int resultFingerY = RangesKt.coerceAtLeast(fingerPos.y - startY, 0);
        return TuplesKt.to(Integer.valueOf(startY), Integer.valueOf(resultFingerY));
    }

    public final Pair<Integer, Integer> computeCropStartX(int imgWidth, int resultWidth, Point fingerPos) {
        // Example: imgWidth 1080, resultWidth 540, finger x 1000 gives startX 730, which overflows
        // (730+540>1080). startX becomes 540 and the finger lands at 460 in the crop.
        int startX = fingerPos.x - (resultWidth / 2);
        if (startX < 0) {
            startX = 0;
        } else if (startX + resultWidth > imgWidth) {
            startX = imgWidth - resultWidth;
        }
        int resultFingerX = RangesKt.coerceAtLeast(fingerPos.x - startX, 0);
        return TuplesKt.to(Integer.valueOf(startX), Integer.valueOf(resultFingerX));
    }
}
