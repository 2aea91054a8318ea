package teldalix.decode;

import android.graphics.Bitmap;

public class PixelDecoder {
    /**
     * Returns null for empty data. The decoded array should hold at least width × height pixels,
     * with width used as the row stride. RGB_565 keeps no alpha.
     */
    public static Bitmap decodeBitmap(byte[] imageData, int width, int height) {
        int[] imageDatas = decodeArgb(imageData);
        Bitmap resultBitmap = null;
        if (imageDatas != null) {
            resultBitmap = Bitmap.createBitmap(imageDatas, 0, width, width,
                    height, Bitmap.Config.RGB_565);
        }
        return resultBitmap;
    }


    /**
     * Packs each 3-byte R,G,B triple into one opaque ARGB int. A trailing 1 or 2 bytes become one
     * extra opaque black pixel, e.g. 7 bytes give 3 pixels. Empty input returns null.
     */
    public static int[] decodeArgb(byte[] imageData) {
        if (imageData.length == 0) {
            return null;
        }

        // check if there are leftover bytes and add space for padding if needed
        int rgbLen = imageData.length;
        int hasLeftoverRBG = rgbLen % 3 != 0 ? 1 : 0;
        int paddedLen = rgbLen / 3 + hasLeftoverRBG;
        // final output array of ARGB pixels
        int[] rgb = new int[paddedLen];
        // the padding pixel has no complete RGB triple and is filled below
        for (int i = 0; i < rgb.length - hasLeftoverRBG; i++) {
            int red = combineNibbles(imageData[3 * i]);
            int green = combineNibbles(imageData[3 * i + 1]);
            int blue = combineNibbles(imageData[3 * i + 2]);

            // 设置 alpha = 0x FF
            rgb[i] = (0xFF << 24) | (red << 16) | (green << 8) | blue;

            // binary 1111 1111 0000 0000 0000 0000 0000 0000 0x FF000000 A
            // binary 0000 0000 1111 1111 0000 0000 0000 0000 0x 00FF0000 R
            // binary 0000 0000 0000 0000 1111 1111 0000 0000 0x 0000FF00 G
            // binary 0000 0000 0000 0000 0000 0000 1111 1111 0x 000000FF B
        }

        if (hasLeftoverRBG != 0) {
            // handle padding for leftover pixel
            // 设置 alpha = 0xFF
            rgb[paddedLen - 1] = (0xFF << 24);
        }
        return rgb;
    }


    /**
     * Returns the byte as an unsigned value 0–255, e.g. (byte) 0xA7 = -89 gives 7 + 10 × 16 = 167.
     */
    public static int combineNibbles(byte nibble) {
        int lower = nibble & 0x0F; // lower nibble
        int upper = (nibble >> 4) & 0x0F; // upper nibble
        int upperMultiplied = upper * 16;
        int combinedNibbles = lower + upperMultiplied;
        return combinedNibbles;
    }
}
