/*
 * Static helpers that reach app-wide services through config holders and turn RxJava Observables
 * into suspending calls. networkObserveMain subscribes on the ThreadUtils2 scheduler and delivers
 * results on the Android main thread. awaitRpcResult builds on it: it subscribes, suspends the
 * coroutine, and resumes it with an RpcResult that wraps either the value or the error. If the
 * coroutine is cancelled, the subscription is disposed.
 */
package app.common4;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import k.q0.c.b.config.PhotoSearch;
import k.q0.c.b.config.PhotoSearchConfigHolder;

public final class AppUtils2 {
    @NotNull
    public static final Context getAppContext() {
        return PhotoSearchConfigHolder.INSTANCE.getConfig().getAppContext();
    }

    public static final void showToast2(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PhotoSearch.INSTANCE.getAppInfo().showToast(msg);
    }

    @NotNull
    public static final <T> Observable<T> networkObserveMain(@NotNull Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "$this$networkObserveMain");
        // The upstream work runs on the ThreadUtils2 scheduler, and every emission and error
        // reaches subscribers on the main thread.
        Observable<T> scheduled = observable.subscribeOn(ThreadUtils2.getScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "this.subscribeOn(network\u2026dSchedulers.mainThread())");
        return scheduled;
    }

    @Nullable
    public static final <T> Object awaitRpcResult(@NotNull Observable<T> observable, @NotNull Continuation<? super RpcResult<T>> continuation) {
        // The caller's continuation is wrapped here by hand, so the code can register a
        // cancellation handler and return either the result or the suspension marker.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation resumable = cancellableContinuation;
        // This must run before invokeOnCancellation and getResult, so that cancellation of the
        // parent job reaches this continuation.
        cancellableContinuation.initCancellability();
        final Disposable disposable = networkObserveMain(observable).subscribe(new Consumer<T>() {
            @Override
            public final void accept(T response) {
                // Mask 2 clears the throwable argument, so the result holds only the response.
                RpcResult<T> result = new RpcResult<T>(response, null, 2, null);
                resumable.resumeWith(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Mask 1 clears the response argument, so the result holds only the throwable.
                // Errors never reach the caller as exceptions, and the caller has to check
                // RpcResult.throwable.
                RpcResult<T> result = new RpcResult<T>(null, throwable, 1, null);
                resumable.resumeWith(result);
            }
        });
        // dispose the subscription when the coroutine is cancelled
        cancellableContinuation.invokeOnCancellation(new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(@Nullable Throwable cause) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            }
        });
        // If the Observable already called back during subscribe, this returns the RpcResult
        // directly. Otherwise it returns COROUTINE_SUSPENDED and the coroutine resumes later from
        // a callback.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Debug probes are told about the suspension only when the coroutine really suspended.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
