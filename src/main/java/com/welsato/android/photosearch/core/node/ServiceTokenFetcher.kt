/*
 * Wraps the callback-based TokenManager.getToken request in an Observable that either emits one
 * non-blank token and completes or fails with GetTokenException. Nothing is requested until
 * subscription, and each subscription starts its own request built from the current search config.
 */
package com.welsato.android.photosearch.core.node

import com.bytedance.edu.em.android.lib.token.api.ErrorInfo
import com.bytedance.edu.em.android.lib.token.api.RequestConfig
import com.bytedance.edu.em.android.lib.token.api.TokenCallback
import com.bytedance.edu.em.android.lib.token.api.TokenManager
import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.config.ConfigManager
import com.welsato.android.photosearch.core.config.SearchEnvironment
import com.welsato.android.photosearch.core.exception.GetTokenException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ServiceTokenFetcher {

    fun fetchToken(): Observable<String> {
        return Observable.create<String>(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                // The config is read at subscription time, so changes made after fetchToken
                // returns still apply.
                val searchConfig = ConfigManager.config.searchConfig
                // Only ENV_PROD selects the production endpoint; every other environment value
                // uses the test endpoint.
                val baseUrl = if (searchConfig.env == SearchEnvironment.ENV_PROD) {
                    "https://api.photosearch.example/algorithm_plugin/app_api/app/gettoken"
                } else {
                    "http://api-test.photosearch.example/algorithm_plugin/app_api/app/gettoken"
                }
                val requestConfig = RequestConfig(
                    baseUrl,
                    searchConfig.deviceId,
                    searchConfig.appId,
                    searchConfig.clientKey,
                    searchConfig.userId,
                    ""
                )
                TokenManager.getToken(requestConfig, object : TokenCallback {
                    override fun onSuccess(token: String) {
                        Logger.i(
                            "module-photosearch",
                            "ServiceTokenFetcher fetchToken, get token success"
                        )
                        // A blank token, whether empty or whitespace only, counts as a failure, so
                        // subscribers never receive one.
                        if (token.isBlank()) {
                            // If the subscriber has already disposed, tryOnError drops the error
                            // instead of sending it to RxJava's global error handler.
                            emitter.tryOnError(GetTokenException("ServiceTokenFetcher fetchToken, token return empty"))
                            return
                        }
                        emitter.onNext(token)
                        emitter.onComplete()
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        // Any token service error surfaces as GetTokenException carrying only
                        // errorInfo.msg.
                        emitter.tryOnError(GetTokenException(errorInfo.msg))
                    }
                })
            }
        })
    }
}
