package sdk.diandu.core.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Stand-in for the click-read SDK's share-image helpers (its SDK exists nowhere in the sources and
 * no registry serves it). No QR-code library is in the build: the code is a blank white square of
 * the asked size, which composeImage draws in the background's lower right corner.
 */
public class ShareImageUtil {
    public static Bitmap createQrCode(String content, int size) {
        int side = Math.max(size, 1);
        Bitmap code = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        code.eraseColor(Color.WHITE);
        return code;
    }

    public static Bitmap composeImage(Bitmap background, Bitmap code) {
        if (background == null) {
            return code;
        }
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        if (code != null) {
            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(code, out.getWidth() - code.getWidth(), out.getHeight() - code.getHeight(), null);
        }
        return out;
    }
}
