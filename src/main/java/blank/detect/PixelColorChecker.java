/*
 * Decides whether a bitmap is a single solid colour by comparing each pixel row against a row
 * filled with a reference colour.
 */
package blank.detect;

import android.graphics.Bitmap;

import java.util.Arrays;

import sdk.web.webview.log.LogUtils;

public class PixelColorChecker implements BlankChecker {
    public int color;

    public PixelColorChecker(int color) {
        this.color = color;
    }

    public boolean isBlankBitmap(Bitmap bitmap) {

        // A null bitmap counts as blank, while a zero-sized one below does not.
        if (bitmap == null) {
            return true;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width <= 0 || height <= 0) {
            return false;
        }

        int detectColor = this.color;

        // A reference of 0 means none was given, so the top-left pixel becomes the reference.
        if (this.color == 0) {
            detectColor = bitmap.getPixel(0, 0);
        }

        int[] detectLineColorArray = new int[width];

        Arrays.fill(detectLineColorArray, detectColor);

        int[] lineColorArray = new int[width];

        boolean isColorSame = true;

        // One row at a time is read into a reused buffer, and the loop stops at the first row that
        // differs anywhere; for a 3x2 bitmap with one odd pixel in row 1, it returns false after
        // two reads.
        for (int j = 0; j < height; j++) {
            bitmap.getPixels(lineColorArray, 0, width, 0, j, width, 1);
            if (!Arrays.equals(detectLineColorArray, lineColorArray)) {
                isColorSame = false;
                break;
            }
        }

        if (isColorSame) {
            LogUtils.logInfo("PixBlankDetector", "PixBlankDetector detect white screen , color : " + Integer.toHexString(detectColor));
        }

        return isColorSame;
    }
}
