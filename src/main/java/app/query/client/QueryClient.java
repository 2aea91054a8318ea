/*
 * Starts the query SDK and keeps the device's auth key current. Start registers an RPC interceptor
 * built from the config and fills QueryContext from that config. Then, only if the context reports
 * that activation is needed, it sends a device activation request. A non-empty auth key in the
 * response is stored through QueryContext, which notifies its listeners. The client also serves as
 * LoginSession and AppAuthInfo for the interceptor, passing auth and info lookups through to the
 * shared QueryContext. reactivate repeats activation without callbacks.
 */
package app.query.client;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BasicInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import io.reactivex.functions.Consumer;

import app.interceptor.CompositeInterceptor;
import app.log.BaseLogger;
import app.log.CommonLogger;
import app.scheduler.SchedulerHolder;
import app.sdk.config.AppAuthInfo;
import app.sdk.config.LoginSession;
import app.sdk.config.QueryCallback;
import app.sdk.config.SdkConfig;
import service.common.CommonApiClient;
import service.query.ApiClient;
import rpc.core.RpcOptions;
import rpc.core.ServiceFactory;
import rpc.core.compress.CompressHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressLint({"CheckResult"})
public final class QueryClient implements LoginSession, AppAuthInfo {
    // Null until configureSdk runs. It is kept so a later start can remove the old interceptor
    // before adding a new one.
    public CompositeInterceptor sdkClient;
    public Application application;
    public final QueryContext qContext;

    public final void start(@NotNull Application application, @NotNull SdkConfig configProvider, @NotNull Function0<Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onFailure) {
        this.application = application;
        // Runs before the context is configured, so the RPC layer and interceptor exist before any
        // activation request is sent.
        this.configureSdk(configProvider, application);

        // needsActivation compares the ids set here with stored ones, so configure has to come
        // first.
        qContext.configure(application, configProvider);
        if (this.qContext.needsActivation()) {
            activateDevice(onSuccess, onFailure);
        } else {
            CommonLogger.logger.warn("QBaseClient", "no need to activate, invoke onSuccess directly");
            onSuccess.invoke();
        }
    }

    @Override
    public int resolveError(@NotNull PB_Base$BaseResp baseResp, @NotNull String methodName) {
        CompositeInterceptor interceptor = this.sdkClient;
        // Before start has created the interceptor, this returns 0 without looking at the
        // response.
        return interceptor != null ? interceptor.resolveError(baseResp, methodName) : 0;
    }

    @Nullable
    public SdkConfig getConfigProvider() {
        return this.qContext.getConfigProvider();
    }

    @Override
    @NotNull
    public PB_QuerySdk$ProductInfo getProductInfo() {
        return this.qContext.getProductInfo();
    }

    @Override
    @NotNull
    public String getAuthKey() {
        return this.qContext.getAuthKey();
    }

    @Override
    @NotNull
    public PB_QuerySdk$ClientInfo getClientInfo() {
        return this.qContext.getClientInfo();
    }

    @Override
    @NotNull
    public PB_QuerySdk$BasicInfo getBasicInfo() {
        return this.qContext.getBasicInfo();
    }

    @Override
    public void addCallback(@NotNull QueryCallback queryCallback) {
        this.qContext.addCallback(queryCallback);
    }

    @Override
    @Nullable
    public Context getContext() {
        Application app = this.application;
        // Null until start has stored the application.
        return app != null ? app.getApplicationContext() : null;
    }

    @Override
    public void reactivate() {
        CommonLogger.logger.warn("QBaseClient", "reactivate");
        // Mask 3 sets both bits, so activation runs with no success or failure callback and only
        // its logging and key update take effect.
        activateDeviceDefault(this, null, null, 3, null);
    }

    public final void configureSdk(SdkConfig configProvider, Application application) {
        // When the factory is already initialized, only the interceptor is swapped. Host and
        // compression from the first start stay in place, and a new config's host is not applied.
        if (ServiceFactory.isInitialized()) {
            ServiceFactory.removeInterceptor(sdkClient);
        } else {
            CompressHandler compressHandler = CompressHandler.NONE;
            ServiceFactory.setCompressHandler(compressHandler);
            RpcOptions.Builder options = ServiceFactory.newOptionsBuilder();
            options.setHost(configProvider.getHost());
            options.setEnabled(false);
            // build receives an empty RpcOptions array, so the options come only from this
            // builder.
            ServiceFactory.init(application, options.build(new RpcOptions[0]));
        }

        // Passing this lets the interceptor read auth data and resolve errors through this client.
        this.sdkClient = new CompositeInterceptor(configProvider, this);
        // The interceptor is registered for both the query ApiClient service and the
        // CommonApiClient service.
        ServiceFactory.addInterceptor(sdkClient, ApiClient.getService(), CommonApiClient.getService());
    }

    public QueryClient(@NotNull QueryContext qContext) {
        this.qContext = qContext;
    }

    // Bit 1 of mask drops onSuccess, bit 2 drops onFailure
    public static void activateDeviceDefault(QueryClient client, Function0 onSuccess, Function1 onFailure, int mask, Object marker) {
        // For example, mask 1 keeps onFailure and drops onSuccess, and mask 2 does the reverse.
        if ((mask & 1) != 0) {
            onSuccess = null;
        }

        if ((mask & 2) != 0) {
            onFailure = null;
        }
        client.activateDevice(onSuccess, onFailure);
    }

    public final void activateDevice(final Function0<Unit> onSuccess, final Function1<? super Throwable, Unit> onFailure) {
        CommonLogger.logger.warn("QBaseClient", "deviceActive");
        PB_QuerySdk$DeviceActivateReq req = new PB_QuerySdk$DeviceActivateReq();
        // The product id is read from the basic info, so configure must have filled it first.
        req.productId = this.qContext.getBasicInfo().productId;
        req.basicInfo = this.qContext.getBasicInfo();
        req.clientInfo = this.qContext.getClientInfo();
        // The request carries the access and secret keys, so only the product id is logged
        CommonLogger.logger.warn("QBaseClient", "generateDeviceActiveReq", "DeviceActivateReq productId = " + req.productId);
        Consumer<PB_QuerySdk$DeviceActivateResp> onResponse = new Consumer<PB_QuerySdk$DeviceActivateResp>() {
            @Override
            public final void accept(PB_QuerySdk$DeviceActivateResp deviceActivateResp) {
                CharSequence responseAuthKey = deviceActivateResp.authKey;
                // A null or empty key from the server counts as failure even though the call
                // succeeded, and onSuccess is not run.
                if (responseAuthKey == null || responseAuthKey.length() == 0) {
                    if (onFailure != null) {
                        onFailure.invoke(new NullPointerException("deviceActive fail, authKey is null"));
                    }
                } else {
                    QueryContext context = QueryClient.this.qContext;
                    String authKey = deviceActivateResp.authKey;
                    // updateAuthKey notifies listeners with the old and new key, then persists the
                    // new key.
                    context.updateAuthKey(authKey);
                    BaseLogger logger = CommonLogger.logger;
                    String[] messages = new String[3];
                    messages[0] = "deviceActive";
                    messages[1] = "success";
                    // The response holds the auth key, so it is not written to the log
                    messages[2] = "authKey updated";
                    logger.warn("QBaseClient", messages);
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                }
            }
        };
        // Both the request and the callbacks run on the scheduler from SchedulerHolder. Network
        // errors go to ErrorHandler, which logs them under deviceActive and then calls onFailure
        // through the wrapper when one was given.
        ApiClient.deviceActivate(req).subscribeOn(SchedulerHolder.getScheduler()).observeOn(SchedulerHolder.getScheduler())
                .subscribe(onResponse, new ErrorHandler("deviceActive", new FailureCallbackWrapper(onFailure)));
    }
}
