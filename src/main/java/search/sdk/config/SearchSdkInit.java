/*
 * Singleton whose init hands a host SearchConfig to app.init2.SearchSdkInit. It passes the app
 * name, version, channel, id and uid from PhotoSearch, together with the application and the log
 * callback. It then installs the search handler as uploader, logs, and finally calls cancelAll on
 * the handler.
 */
package search.sdk.config;

import android.app.Application;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import k.q0.c.b.config.PhotoSearch;
import app.util4.AppLogger;

public final class SearchSdkInit {

    @NotNull
    public static final SearchSdkInit INSTANCE = new SearchSdkInit();

    public final void init(@NotNull Application application, @NotNull SearchConfig config) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(config, "config");

        app.init2.SearchSdkInit.instance.initTeldalix(PhotoSearch.INSTANCE.getAppInfo().getAppName(),
                PhotoSearch.INSTANCE.getAppInfo().getVersionName(),
                PhotoSearch.INSTANCE.getAppInfo().getChannel(),
                PhotoSearch.INSTANCE.getAppInfo().getAppId(),
                PhotoSearch.INSTANCE.getAppInfo().getUid(), application, config.getLogCallback());
        app.init2.SearchSdkInit.instance.setUploader(config.getSearchHandler());

        AppLogger.INSTANCE.logDebug("Search_SearchInit", "图片上传开始预热");

        // getSearchHandler is called again here, so this reaches the installed uploader only if
        // the config returns the same instance each time.
        config.getSearchHandler().cancelAll();
    }
}
