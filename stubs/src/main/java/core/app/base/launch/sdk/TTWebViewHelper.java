// Stand-in for the start helper of the TTWebView kernel SDK (a web renderer engine that no registry
// serves): init is given the application and loads no kernel, so every page runs in the system
// WebView (as MainServiceImpl.isTTWebView answers).
package core.app.base.launch.sdk;

import android.content.Context;

public final class TTWebViewHelper {
    public static final TTWebViewHelper INSTANCE = new TTWebViewHelper();

    private volatile boolean initialized;

    private TTWebViewHelper() {
    }

    /** callback: told when the kernel has loaded; none loads here, so it is never called. */
    public final void init(Context context, Object callback) {
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
