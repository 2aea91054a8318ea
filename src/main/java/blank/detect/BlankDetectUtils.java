/*
 * Tests whether a view currently shows one solid colour by drawing it into its drawing cache and
 * scanning that bitmap, then reports an int state. detectBlank captures the bitmap and hands it to
 * PixelColorChecker, seeded with the top-left pixel; getBlankState returns only that state. It
 * must run on the main thread, and it switches the view's drawing cache on only for the duration
 * of the call.
 */
package blank.detect;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import sdk.web.webview.log.LogUtils;

public class BlankDetectUtils {


    // judge from android view
    public static int getBlankState(WebView webView) {
        // States are 1 for a uniform colour, 2 for a mixed picture or no usable bitmap, and 3 for
        // an exception during capture or scan.
        return detectBlank(webView).state;
    }

    public static class BaseBlankDetector {
        public BaseBlankDetector() {
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static class ModernBlankDetector extends BaseBlankDetector {
        public ModernBlankDetector() {
        }
    }

    static {
        // Runs once when the class loads: API 19 (KitKat) and later construct ModernBlankDetector,
        // older releases BaseBlankDetector.
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new ModernBlankDetector();
        } else {
            new BaseBlankDetector();
        }
    }


    public static class DetectResult {
        public int state;
    }

    public static DetectResult detectBlank(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        } else {
            // Any thread whose Looper is not the main Looper is rejected before the view is
            // touched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("current thread is not main thread");
            }

            // The caller's cache setting is remembered so the finally block turns the cache off
            // only if this method turned it on.
            boolean isDrawingCache = view.isDrawingCacheEnabled();
            DetectResult result = new DetectResult();

            try {
                if (!isDrawingCache) {
                    view.setDrawingCacheEnabled(true);
                }

                Bitmap bitmap = view.getDrawingCache();

                // A missing cache bitmap gets code 2, the same code as a picture that is not one
                // colour.
                if (bitmap == null) {
                    result.state =  2;
                    return result;
                }

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                bitmap.getConfig();

                if (width <= 0 || height <= 0) {
                    result.state = 2;
                    return result;
                }

                // With the top-left pixel as reference, the scan asks whether every pixel equals
                // it; a value of 0 makes the checker re-read that same pixel, so the outcome is
                // unchanged.
                int firstPixel = bitmap.getPixel(0, 0);

                result.state = new PixelColorChecker(firstPixel).isBlankBitmap(bitmap) ? 1 : 2;
                return result;

            } catch (Throwable e) {
                // Any Throwable, including an Error raised while building the cache, is logged and
                // mapped to state 3.
                LogUtils.logError("BlankDetectWebViewUtils", "isViewPureColor", e);
                result.state =  3;
                return result;
            } finally {
                if (!isDrawingCache) {
                    view.setDrawingCacheEnabled(false);
                }
            }
        }
    }
}
