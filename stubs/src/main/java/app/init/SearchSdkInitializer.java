package app.init;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.upload4.UploadService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the photo search SDK's initializer (outside code that no registry serves): the
 * on-device image algorithm ("teldalix") setup and the uploader the SDK sends photos through.
 * There is no algorithm engine here: it keeps what it is given and loads nothing.
 */
public final class SearchSdkInitializer {

    @NotNull
    public static final SearchSdkInitializer instance = new SearchSdkInitializer();

    @Nullable
    private Application application;
    @Nullable
    private UploadService uploader;
    @Nullable
    private Function1<String, Unit> logCallback;

    public final void initTeldalix(@Nullable String appName, @Nullable String versionName, @Nullable String channel,
                                   @Nullable String appId, @Nullable String uid, @NotNull Application application,
                                   @Nullable Function1<String, Unit> logCallback) {
        this.application = application;
        this.logCallback = logCallback;
    }

    public final void setUploader(@Nullable UploadService uploader) {
        this.uploader = uploader;
    }
}
