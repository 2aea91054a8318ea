/*
 * Runs token refresh requests, keeps one current refresh task, and passes each new token to
 * registered listeners. Each Task wraps the provider's token request in an Rx Single that first
 * waits its start delay on the IO dispatcher, retries failures after intervals from a fresh
 * RetryStrategy, logs a monitor event per outcome and delivers on the main dispatcher. A task's
 * state moves from PREPARING to LOADING, to WAITING between retries, and to CLOSED on success,
 * error or cancel. The scheduler's methods read that state to decide whether to start, skip or
 * replace a task.
 */
package com.edu.classroom.base.authorization.impl

import android.os.Bundle
import androidx.core.os.bundleOf
import com.edu.classroom.base.authorization.NetworkLibraryNotInitializedException
import com.edu.classroom.base.authorization.RetryStrategy
import com.edu.classroom.base.authorization.Token
import com.edu.classroom.base.authorization.TokenProvider
import com.edu.classroom.base.authorization.TokenRefreshScheduler
import com.edu.classroom.base.authorization.TokenRefreshScheduler.RefreshTask
import com.edu.classroom.base.authorization.TokenRefreshScheduler.RefreshTask.State.CLOSED
import com.edu.classroom.base.authorization.TokenRefreshScheduler.RefreshTask.State.LOADING
import com.edu.classroom.base.authorization.TokenRefreshScheduler.RefreshTask.State.WAITING
import kotlinx.coroutines.rx2.asScheduler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kit.platform.core.util.monitor.Monitor
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.util.concurrent.TimeUnit.MILLISECONDS

internal class TokenRefreshSchedulerImpl(
    private val tokenProvider: TokenProvider,
    private val retryStrategyFactory: () -> RetryStrategy
) : TokenRefreshScheduler {

    private var task: TokenRefreshScheduler.RefreshTask? = null

    /**
     * A LinkedHashSet notifies listeners in the order they registered and holds each listener only
     * once.
     */
    private val listeners: MutableSet<TokenRefreshScheduler.TokenRefreshListener> by lazy {
        LinkedHashSet<TokenRefreshScheduler.TokenRefreshListener>()
    }
    /**
     * Null until the first call, so a first connected=true report counts as a reconnection because
     * null != true.
     */
    private var mNetworkStatus: Boolean? = null

    override fun addTokenRefreshListener(listener: TokenRefreshScheduler.TokenRefreshListener) {
        listeners.add(listener)
    }

    override fun networkStatusChange(connected: Boolean) {
        // Only a task in WAITING, meaning it is between retries, is replaced. For example, after a
        // false report, connected=true cancels the waiting retry timer and requests again with no
        // delay.
        if (connected && this.mNetworkStatus != true && task?.currentState() == WAITING) {
            // 如果之前是断网的，一联网就触发刷新
            refreshNow()
        }
        this.mNetworkStatus = connected
    }

    private fun notifyNewToken(token: Token) {
        listeners.forEach {
            it.onNewToken(token)
        }
    }

    override fun refreshNow() {
        // Disposing the old subscription keeps its late result from reaching listeners after the
        // new task starts.
        task?.cancel()
        doRefresh(0)
    }

    override fun removeTokenRefreshListener(listener: TokenRefreshScheduler.TokenRefreshListener) {
        listeners.remove(listener)
    }

    override fun reset() {
        task?.cancel()
        // With task null, the next scheduleRefresh call always starts a new task.
        task = null
    }

    override fun scheduleRefresh(timeMillis: Long) {
        // A task that has not closed yet is left running
        if (task != null && task!!.currentState() != CLOSED) {
            return
        }
        doRefresh(timeMillis)
    }

    override fun tryRefresh() {
        AuthorizationLog.i("tryRefresh:${task?.currentState() ?: "task is null, ready to create task"}")
        // LOADING and WAITING tasks are left alone. A task still PREPARING, such as one in its
        // scheduled delay, goes on to refreshNow, which cancels it and requests at once.
        if (task?.isRefreshing() == true) {
            return
        }
        refreshNow()
    }

    private fun doRefresh(timeMillis: Long) {
        val task = Task(timeMillis)
        task.start()
        this.task = task
    }

    private inner class Task(val startDelay: Long) : RefreshTask {
        /**
         * Written from the IO scheduler in doOnSubscribe and the retry handler and from the main
         * thread in the callbacks, and read by the scheduler's methods.
         */
        @Volatile
        private var state: RefreshTask.State =
            RefreshTask.State.INITIALIZED

        private var disposable: Disposable? = null

        /**
         * Cancelling twice is a no-op. Disposing stops a pending delay, request or retry timer, so
         * neither callback runs and listeners get no token.
         */
        override fun cancel() {
            if (state == CLOSED) {
                return
            }
            state = CLOSED
            disposable?.dispose()
        }

        override fun currentState(): RefreshTask.State = state

        override fun isClosed(): Boolean {
            return state == CLOSED
        }

        override fun isRefreshing(): Boolean {
            return state == LOADING || state == WAITING
        }

        override fun start() {
            // delaySubscription holds off subscribing upstream, so the state stays PREPARING until
            // startDelay ends. doOnSubscribe sits above the retry and sets LOADING on every
            // attempt, including resubscriptions.
            state = RefreshTask.State.PREPARING
            disposable = tokenProvider
                .requestToken()
                .doOnSubscribe {
                    state = LOADING
                }
                .retry(retryStrategyFactory())
                .delaySubscription(startDelay, MILLISECONDS, Dispatchers.IO.asScheduler())
                .map {
                    // A token that fails decoding is still delivered to listeners. It also logs
                    // result -3, next to 0 for success, -1 for an uninitialized network library
                    // and -2 for other errors.
                    Token(it).apply {
                        if (!isDecodeSuccess()) {
                            val json = JSONObject()
                                .put("request_token_result", -3)
                            Monitor.logEvent("classroom_authorization_service", json, null)
                        }
                    }
                }
                .observeOn(Dispatchers.Main.asScheduler())
                .subscribe(
                    {
                        // 获取Token成功
                        val json =
                            JSONObject().put("request_token_result", 0)
                        Monitor.logEvent("classroom_authorization_service", json, null)
                        AuthorizationLog.i("request_token", Bundle().apply {
                            putString("result", if (it?.token == null) "null" else "received")
                        })
                        // Closing before notifying lets a listener's scheduleRefresh call start a
                        // new task instead of being skipped.
                        state = CLOSED
                        notifyNewToken(it)
                    },
                    {
                        // 获取Token异常
                        state = CLOSED
                        val errorCode =
                            if (it is NetworkLibraryNotInitializedException) -1
                            else -2
                        val json = JSONObject().put("request_token_result", errorCode)
                        Monitor.logEvent("classroom_authorization_service", json, null)
                        AuthorizationLog.i("request_token", bundleOf("result" to errorCode))
                    }
                )
        }

        // After each failure, waits for the strategy's next interval before resubscribing
        private fun <T> Single<T>.retry(strategy: RetryStrategy): Single<T> =
            retryWhen { errors ->
                errors.flatMap { error ->
                    state = WAITING
                    val errorCode =
                        if (error is NetworkLibraryNotInitializedException) -1
                        else -2
                    val json = JSONObject().put("request_token_result", errorCode)
                    Monitor.logEvent("classroom_authorization_service", json, null)
                    AuthorizationLog.i("request_token", bundleOf("result" to errorCode))
                    // The strategy is built once per task by the factory, so each task's interval
                    // sequence starts over. The single timer emission triggers one resubscription.
                    val interval = strategy.nextRetryInterval()
                    Flowable.timer(
                        interval,
                        MILLISECONDS,
                        Dispatchers.IO.asScheduler()
                    )
                }
            }
    }
}
