/*
 * Wires the photo-search SDK into the host app. initialize installs the AppServices config before
 * the search SDK and feedback setup that follow. It then starts SearchSdkInit, SearchSdk and
 * FeedbackManager, and finally requests resource metadata, whose response ResourceResponseHandler
 * stores. initializeCore installs the config and does nothing more.
 */
package app.sdkimpl;

import android.annotation.SuppressLint;
import android.app.Application;

import com.welsato.h.bmw.proto.PB_Bmw$ListResourceReq;
import com.fenrozo.common.utility.context.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.common2.ChannelUtil;
import app.search.sdk.SearchSdk;
import ehs.rpc.EhsApi;
import kotlin.collections.CollectionsKt;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import app.util4.AppLogger;
import search.sdk.config.SearchSdkInit;
import app.feedback.request.FeedbackManager;

public final class SdkInitializer {

    @NotNull
    public static final SdkInitializer instance = new SdkInitializer();

    public final void initialize(@NotNull Application application) {
        PhotoSearchConfigHolder.INSTANCE.setConfig(new AppServices(application));
        SearchSdkInit.INSTANCE.init(application, new FeedbackConfigImpl());
        SearchSdk.instance.initialize();
        FeedbackManager.INSTANCE.start(application, new FeedbackSubmitter());
        // Only debug-enabled channels make the feedback manager log the fixed test card page
        // address; other channels skip it.
        if (ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance())) {
            FeedbackManager.INSTANCE.logUrl("https://cards.test.example/fe_page/lightning_question_card/v2");
        }
        AppLogger.INSTANCE.logInfo("PhotoSearchSdkInit",
                "\u5e94\u7528\u521d\u59cb\u5316\u65f6\u8bf7\u6c42\u53cd\u5149\u955c\u8fd0\u8425\u6570\u636e");
        fetchResourceMeta();
    }

    /**
     * Sets the config alone: no SDK init, feedback start or network request happens.
     */
    public final void initializeCore(@NotNull Application application) {
        PhotoSearchConfigHolder.INSTANCE.setConfig(new AppServices(application));
    }

    @SuppressLint(value = {"CheckResult"})
    public final void fetchResourceMeta() {
        AppLogger.INSTANCE.logInfo("PhotoSearchSdkInit", "");
        PB_Bmw$ListResourceReq req = new PB_Bmw$ListResourceReq();
        req.resourceMetaKeys = CollectionsKt.listOf("");
        EhsApi.observeListResource(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceResponseHandler.instance, ErrorLogConsumer.instance);
    }
}
