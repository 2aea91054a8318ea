package sdk.frame.core.app.web.init;

import android.app.Activity;

/**
 * Stand-in for the click-read SDK's web view set-up (its SDK exists nowhere in the sources and no
 * registry serves it; it prepared the SDK's own web kernel). The page's WebView needs none here.
 */
public class WebViewInitializer {
    public static void init(Activity activity) {
    }
}
