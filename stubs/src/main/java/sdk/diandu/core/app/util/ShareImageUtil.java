package sdk.diandu.core.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.lib.base.qrcode.api.util.QrCodeUtils;

/**
 * Stand-in for the click-read SDK's share-image helpers (its SDK exists nowhere in the sources and
 * no registry serves it). The QR code of the asked size is drawn by the app's QrCodeUtils (zxing);
 * composeImage draws it in the background's lower right corner.
 */
public class ShareImageUtil {
    public static Bitmap createQrCode(String content, int size) {
        int side = Math.max(size, 1);
        return QrCodeUtils.createQrCodeBitmap(content, side, side, 1, Color.WHITE, Color.BLACK);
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
