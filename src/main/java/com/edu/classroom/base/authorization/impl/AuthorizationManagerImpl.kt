/*
 * Keeps the current authorization token and drives its renewal. On construction, if the config
 * switch is on, it loads a cached token, falls back to a refresh request and forwards connectivity
 * changes to the refresh scheduler. Every assignment to token goes through onTokenUpdate. A null
 * token clears the cache; a valid one is published, saved and scheduled for renewal; an invalid
 * one gets a retry soon. The scheduler hands new tokens back through onNewToken, closing the loop.
 * Instances come only from Builder, which fills in a default cache and retry strategy.
 */
package com.edu.classroom.base.authorization.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.util.NetworkUtils
import classroom.config.ClassroomConfig
import app.classroom.core.common.rx.subscribeBy
import app.ntp.SntpClient
import com.edu.classroom.base.authorization.AuthorizationManager
import com.edu.classroom.base.authorization.RetryStrategy
import com.edu.classroom.base.authorization.Token
import com.edu.classroom.base.authorization.TokenCache
import com.edu.classroom.base.authorization.TokenProvider
import com.edu.classroom.base.authorization.TokenRefreshScheduler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates

class AuthorizationManagerImpl private constructor(
        builder: Builder
) : AuthorizationManager, TokenRefreshScheduler.TokenRefreshListener {

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * The observer runs after every assignment, including null and repeated values. Every token
     * change must go through this property to reach the cache, the subscribers and the scheduler.
     */
    var token: Token? by Delegates.observable<Token?>(null) { _, old, new ->
        onTokenUpdate(new)
    }

    /**
     * A PublishSubject replays nothing, so subscribers only see valid tokens set after they
     * subscribe. Null and invalid tokens are never emitted.
     */
    private var tokenObservable = PublishSubject.create<Token>()

    init {
        AuthorizationLog.i("manager_init")
    }

    private val tokenCache = builder.tokenCache

    private val tokenRefreshScheduler: TokenRefreshScheduler = TokenRefreshSchedulerImpl(
            tokenProvider = builder.tokenProvider,
            retryStrategyFactory = builder.retryStrategyFactory
    )

    /**
     * This block must stay below tokenCache and tokenRefreshScheduler. Kotlin runs initializers in
     * declaration order, and the callbacks here reach onTokenUpdate, which uses both.
     */
    init {
        tokenRefreshScheduler.addTokenRefreshListener(this)
        if (isTokenEnable()) {
            AuthorizationLog.i("switcher_open")
            // A cached token that is not valid is filtered out, which ends in onComplete. Both
            // that case and a read error fall back to a non-forced refresh.
            tokenCache.getToken()
                    .filter {
                        AuthorizationLog.i("get_token_from_tokenCache:" + it)
                        it.isValid
                    }
                    .subscribeBy(
                            disposables,
                            onSuccess = {
                                AuthorizationLog.i("get_token_from_tokenCache_success")
                                token = it }, // 成功回调
                            onError = {
                                AuthorizationLog.i("get_token_from_tokenCache_error")
                                updateToken(force = false) }, // 错误回调
                            onComplete = {
                                AuthorizationLog.i("get_token_from_tokenCache_invalid")
                                updateToken(force = false) } // 完成回调
                    )


            // 网络变化通知
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            ClassroomConfig.getInstance().appContext
                    .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION
                            || intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION
                            || intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                        val networkType = NetworkUtils.getNetworkType(context)
                        AuthorizationLog.i("network_status_change $networkType")
                        // Any network type other than NONE counts as connected.
                        tokenRefreshScheduler.networkStatusChange(networkType != NetworkUtils.NetworkType.NONE)
                    }
                }
            }, filter)
        } else {
            AuthorizationLog.i("switcher_close")
        }
    }

    override fun token(): Token? {
        return token
    }

    override fun getTokenObservable(): Observable<Token> {
        return tokenObservable
    }

    override fun invalidToken() {
        if (isTokenEnable()) {
            AuthorizationLog.i("invalid_token")
            // Assigning null fires onTokenUpdate, which clears the cache before the scheduler is
            // reset.
            token = null
            tokenRefreshScheduler.reset()
            tokenCache.clear()
        }
    }

    /**
     * The scheduler calls this because init registered this instance as its listener. The
     * assignment runs the token observer.
     */
    override fun onNewToken(token: Token) {
        this.token = token
    }

    override fun updateToken(force: Boolean) {
        if (isTokenEnable()) {
            AuthorizationLog.i("update_token:force:$force")
            if (force) {
                tokenRefreshScheduler.refreshNow()
            } else {
                tokenRefreshScheduler.tryRefresh()
            }
        }
    }

    /**
     * This is read on every call, so invalidToken and updateToken follow later config changes. The
     * init branch, by contrast, is decided once at construction.
     */
    override fun isTokenEnable(): Boolean {
        // The room setting (ClassroomSettingsManager's roomSettings().authorizationSwitcher) is not
        // read here, though that manager is built: the config's switch alone decides.
        return ClassroomConfig.getInstance().authConfig.enable
    }

    fun onTokenUpdate(token: Token?) {
        if (null == token) {
            AuthorizationLog.i("update_token_to_null")
            tokenCache.clear()
        } else if (token.isValid) {
            AuthorizationLog.i("update_token_to_valid")
            tokenObservable.onNext(token)
            tokenCache.saveToken(token)
            scheduleRefreshToken(token)
        } else {
            AuthorizationLog.i("update_token_to_invalid")
            // The delay is in milliseconds, the same unit that scheduleRefreshToken computes.
            tokenRefreshScheduler.scheduleRefresh(1000)
        }
    }

    private fun scheduleRefreshToken(token: Token) {
        // Renewal is aimed one tenth of the token's duration before expiry, with seconds converted
        // to milliseconds. For example, expireTime 1000000 and duration 3600 give a target of
        // 999640000 ms. With the clock at 999000000 ms, the delay is 640000.
        var nextRefreshInDelay = token.expireTime * 1000 -
                (token.duration).div(10) * 1000 -
                SntpClient.getRealTimeMillis()

        // A token already inside its last tenth, or past expiry, is refreshed at once.
        if (nextRefreshInDelay < 0) {
            nextRefreshInDelay = 0
        }

        AuthorizationLog.i("schedule_next_refresh:$nextRefreshInDelay")
        tokenRefreshScheduler.scheduleRefresh(nextRefreshInDelay)
    }

    class Builder {
        internal lateinit var tokenProvider: TokenProvider
        internal lateinit var retryStrategyFactory: () -> RetryStrategy
        internal lateinit var tokenCache: TokenCache

        fun setTokenProvider(provider: TokenProvider) = apply {
            tokenProvider = provider
        }

        fun setRetryStrategyFactory(
                strategyFactory: () -> RetryStrategy) = apply {
            retryStrategyFactory = strategyFactory
        }

        fun setTokenCache(cache: TokenCache) = apply {
            tokenCache = cache
        }

        /**
         * tokenProvider has no default. Building without it throws
         * UninitializedPropertyAccessException when the constructor reads it to create the
         * scheduler.
         */
        fun build(): AuthorizationManagerImpl {
            if (!::tokenCache.isInitialized) {
                tokenCache = TokenCacheImpl()
            }

            if (!::retryStrategyFactory.isInitialized) {
                retryStrategyFactory = {
                    IndexRetryStrategy(16L)
                }
            }
            return AuthorizationManagerImpl(this)
        }
    }
}
