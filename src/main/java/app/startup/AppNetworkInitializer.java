/*
 * Configures and starts the shared RPC ServiceFactory for the application by building the options,
 * setting the log level, initialising the factory and then registering two interceptors.
 */
package app.startup;

import android.app.Application;

import com.welsato.android.photosearch.core.service.NoNullInterceptor;

import org.jetbrains.annotations.NotNull;

import rpc.core.RpcOptions;
import rpc.core.ServiceFactory;
import rpc.core.log.LogLevel;
import standin.server.HostSetting;

/**
 * 网络库初始化
 */
public final class AppNetworkInitializer {
    @NotNull
    public static final AppNetworkInitializer INSTANCE = new AppNetworkInitializer();

    private AppNetworkInitializer() {
    }

    public final void initNetwork(@NotNull Application application) {
        // The base URL (unless the server setting names another) and debug flag are fixed here for every build.
        RpcOptions.Builder builder = ServiceFactory.newOptionsBuilder();
        builder.setBaseUrl(HostSetting.host("https://api.studyapp.example/"));
        builder.setDebug(false);

        RpcOptions options = builder.build(new RpcOptions[0]);
        ServiceFactory.setLogLevel(LogLevel.INFO);
        ServiceFactory.init(application, options);
        // Interceptors are added after init, in this order: NoNullInterceptor, then
        // PrivateChatStatus wrapping SessionErrorHandler.INSTANCE. Each is added with an empty
        // Class array.
        ServiceFactory.addInterceptor(new NoNullInterceptor(), new Class[0]);
        ServiceFactory.addInterceptor(new PrivateChatStatus(SessionErrorHandler.INSTANCE), new Class[0]);
    }
}
