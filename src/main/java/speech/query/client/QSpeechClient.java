/*
 * Puts a QueryApi behind QSpeechClient and adds fetching of the query config. Every QueryApi
 * method passes straight to the wrapped context, so QSpeechClient keeps no request state of its
 * own. The constructor starts one config fetch at once with no callbacks. Each fetch builds a
 * GetQueryConfigReq from the SDK's auth info, sends it through ApiClient, and gives the returned
 * QueryConfig to the context's applyConfig. The outcome then goes to whichever of the optional
 * success or failure callbacks applies.
 */
package speech.query.client;

import android.annotation.SuppressLint;

import service.query.ApiClient;
import app.sdk.config.AppAuthInfo;
import app.query.client.ErrorHandler;
import app.log.SdkLogger;
import app.util3.JsonUtils;
import app.query.QueryApi;
import sdk.speech.core.SpeechSdk;
import app.speech.query.ConfigHolder;

import com.dalrivo.q.speechsdk.query_sdk.proto.*;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("CheckResult")
public final class QSpeechClient implements QueryConfigFetcher, QueryApi {
    /**
     * Receives every QueryApi call and every fetched QueryConfig; it is set once in the
     * constructor.
     */
    @NotNull
    public final QueryApi context;
    
    public static final class Companion {
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public QSpeechClient(@NotNull QueryApi context) {
        this.context = context;
        // Mask 3 sets both bits, so Defaults passes null for onSuccess and for onFailure; the
        // context gets the config, but no one is told the result.
        QueryConfigFetcher.Defaults.fetchQueryConfig(this, null, null, 3, null);
    }
    
    @NotNull
    public final QueryApi getContext() {
        return this.context;
    }
    
    @Override
    @NotNull
    public Pair<Boolean, String> checkParams(@NotNull String content, @NotNull String type, @Nullable Map<String, String> map) {
        return this.context.checkParams(content, type, map);
    }
    
    @Override
    @NotNull
    public String updateAndGetUserParamString(boolean resetSession, @Nullable String authKey, @Nullable PB_QuerySdk$SessionInfo sessionInfo, @Nullable PB_QuerySdk$MddInfo mddInfo) {
        return this.context.updateAndGetUserParamString(resetSession, authKey, sessionInfo, mddInfo);
    }
    
    @Override
    public void setNlgListener(@NotNull Triple<String, PB_QuerySdk$NlgParam, Boolean> triple) {
        this.context.setNlgListener(triple);
    }
    
    @Override
    public boolean applyConfig(@Nullable PB_QuerySdk$QueryConfig queryConfig) {
        return this.context.applyConfig(queryConfig);
    }
    
    @Override
    @NotNull
    public PB_QuerySdk$QueryNlpReq buildQueryReq(@NotNull String inputText) {
        return this.context.buildQueryReq(inputText);
    }
    
    @Override
    @NotNull
    public PB_QuerySdk$SessionInfo getSessionInfo() {
        return this.context.getSessionInfo();
    }
    
    @Override
    public void fetchQueryConfig(@Nullable final Function1<? super PB_QuerySdk$QueryConfig, Unit> onSuccess, @Nullable final Function1<? super Throwable, Unit> onFailure) {
        SdkLogger.d("QSpeechClient", "fetchConfig");
        PB_QuerySdk$GetQueryConfigReq request = new PB_QuerySdk$GetQueryConfigReq();
        // With no auth callback registered, the request is sent without authKey, clientInfo or
        // productInfo.
        AppAuthInfo authInfo = SpeechSdk.instance.getCallback();
        if (authInfo != null) {
            request.authKey = authInfo.getAuthKey();
            request.clientInfo = authInfo.getClientInfo();
            request.productInfo = authInfo.getProductInfo();
        }
        SdkLogger.d("QSpeechClient", "generateConfigReq", "GetQueryConfigReq = " + JsonUtils.instance.getGson().toJson(request));
        // Subscription and observation both run on the scheduler that ConfigHolder.getConfig()
        // returns, so accept runs there too, not on the calling thread.
        ApiClient.getQueryConfig(request).subscribeOn(ConfigHolder.getConfig()).observeOn(ConfigHolder.getConfig()).subscribe(new Consumer<PB_QuerySdk$GetQueryConfigResp>() {
            @Override
            public final void accept(PB_QuerySdk$GetQueryConfigResp response) {
                // The context decides if the config is usable; QSpeechContext rejects only a null
                // config. On rejection, onFailure gets a NullPointerException instead of the
                // success callback.
                if (QSpeechClient.this.getContext().applyConfig(response.queryConfig)) {
                    Function1<? super PB_QuerySdk$QueryConfig, Unit> callback = onSuccess;
                    if (callback != null) {
                        PB_QuerySdk$QueryConfig queryConfig = response.queryConfig;
                        callback.invoke(queryConfig);
                    }
                } else {
                    Function1<? super Throwable, Unit> callback = onFailure;
                    if (callback != null) {
                        // Stream errors don't reach this branch; they go to the ErrorHandler
                        // labelled fetchConfig, which is given onFailure wrapped in an
                        // ErrorForwarder.
                        callback.invoke(new NullPointerException("it.queryConfig is null"));
                    }
                }
            }
        }, new ErrorHandler("fetchConfig", new ErrorForwarder(onFailure)));
    }
    
    static {
        new Companion(null);
    }
}
