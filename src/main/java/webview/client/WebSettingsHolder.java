package webview.client;

import android.webkit.WebSettings;

public class WebSettingsHolder {
    /**
     * The constructor keeps no reference to rawSettings and the class holds no state.
     */
    public WebSettingsHolder(WebSettings rawSettings) {
    }
}
