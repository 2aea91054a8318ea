package app.core.webx.pool.creator;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the WebX SDK's pool creator (app.core.webx.pool.creator.WebViewCreator, not served by
 * any registry): builds one web view for a pool.
 */
public interface WebViewCreator {
    WebView create(Context context, boolean enableHardwareAcc);
}
