/*
 * Kotlin-style helpers over RxJava types. The subscribeInto overloads wrap Kotlin lambdas in
 * ConsumerAdapter or ActionAdapter, subscribe, and add the resulting Disposable to a container.
 * Disposing that container then cancels every subscription made through it. measureDuration
 * reports how long a Single took from subscription to success, and the ioToMain overloads apply
 * the shared IO-to-main transformers.
 */
package com.edu.classroom.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.disposables.DisposableContainer;

public final class RxUtils {
    /**
     * By the DisposableContainer contract, adding to a container that is already disposed disposes
     * the new subscription at once.
     */
    public static final <T> void subscribeInto(@NotNull Observable<T> $this$subscribe, @NotNull DisposableContainer container, @NotNull final Function1<? super T, Unit> onNext) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        // No error consumer is given, so an error from this Observable goes to RxJava's global
        // error handler as OnErrorNotImplementedException, not to the caller.
        container.add($this$subscribe.subscribe(new ConsumerAdapter(onNext)));
    }

    public static final <T> void subscribeInto(@NotNull Observable<T> $this$subscribe, @NotNull DisposableContainer container, @NotNull final Function1<? super T, Unit> onNext, @NotNull final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        container.add($this$subscribe.subscribe(new ConsumerAdapter(onNext), new ConsumerAdapter(onError)));
    }

    /**
     * A Single signals once, so exactly one of onSuccess or onError runs per subscription.
     */
    public static final <T> void subscribeInto(@NotNull Single<T> $this$subscribe, @NotNull DisposableContainer container, @NotNull final Function1<? super T, Unit> onSuccess, @NotNull final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Disposable disposable = $this$subscribe.subscribe(new ConsumerAdapter(onSuccess), new ConsumerAdapter(onError));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError)");
        container.add(disposable);
    }

    /**
     * A Maybe ends in exactly one of three ways: onSuccess for a value, onComplete for an empty
     * source, or onError.
     */
    public static final <T> void subscribeInto(@NotNull Maybe<T> $this$subscribe, @NotNull DisposableContainer container, @NotNull final Function1<? super T, Unit> onSuccess, @NotNull final Function1<? super Throwable, Unit> onError, @NotNull final Function0<Unit> onComplete) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Disposable disposable = $this$subscribe.subscribe(new ConsumerAdapter(onSuccess), new ConsumerAdapter(onError), new ActionAdapter(onComplete));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onSuccess, onError, onComplete)");
        container.add(disposable);
    }

    /**
     * onComplete is a Function0 wrapped in ActionAdapter, because a Completable carries no value.
     */
    public static final void subscribeInto(@NotNull Completable $this$subscribe, @NotNull DisposableContainer container, @NotNull final Function0<Unit> onComplete, @NotNull final Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Disposable disposable = $this$subscribe.subscribe(new ActionAdapter(onComplete), new ConsumerAdapter(onError));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(onComplete, onError)");
        container.add(disposable);
    }

    /**
     * Durations come from System.currentTimeMillis, so a wall-clock change during the call shifts
     * the reported number.
     */
    @NotNull
    public static final <T> Single<T> measureDuration(@NotNull Single<T> $this$duration, @NotNull final Function2<? super T, ? super Long, Unit> result) {
        Intrinsics.checkParameterIsNotNull($this$duration, "$this$duration");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // compose applies the transformer once at assembly, so every subscription to the returned
        // Single shares one LongRef. doOnSubscribe rewrites it each time a subscriber arrives.
        Single<T> single = $this$duration.compose(new SingleTransformer<T, T>() {
            @NotNull
            public final Single<T> apply(@NotNull Single<T> it) {
                Intrinsics.checkParameterIsNotNull(it, "");
                final LongRef startTime = new LongRef();
                startTime.element = 0L;
                // StartTimeRecorder stores the time of subscription, and the success consumer
                // subtracts it from the time of success. For a subscription at 1000 ms and success
                // at 1250 ms, result receives the value and 250. An error skips result entirely.
                return it.doOnSubscribe(new StartTimeRecorder(startTime)).doOnSuccess(new Consumer<T>() {
                    @Override
                    public final void accept(T value) {
                        // Runs before the downstream sees the value, on whichever thread emits the
                        // success.
                        result.invoke(value, Long.valueOf(System.currentTimeMillis() - startTime.element));
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "compose {\n    var startT\u2026llis() - startTs)\n    }\n}");
        return single;
    }

    @NotNull
    public static final <T> Single<T> ioToMain(@NotNull Single<T> $this$io2Main) {
        Intrinsics.checkParameterIsNotNull($this$io2Main, "$this$io2Main");
        // Delegates to the shared IoToMainSingle, so subscription work runs on the IO dispatcher
        // and the result arrives on Main.
        Single<T> single = $this$io2Main.compose(IoToMainSingle.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return single;
    }

    @NotNull
    public static final <T> Observable<T> ioToMain(@NotNull Observable<T> $this$io2Main) {
        Intrinsics.checkParameterIsNotNull($this$io2Main, "$this$io2Main");
        // Same pattern, through IoToMainObservable.
        Observable<T> observable = $this$io2Main.compose(IoToMainObservable.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return observable;
    }

    @NotNull
    public static final <T> Maybe<T> ioToMain(@NotNull Maybe<T> $this$io2Main) {
        Intrinsics.checkParameterIsNotNull($this$io2Main, "$this$io2Main");
        // Same pattern, through IoToMainMaybe.
        Maybe<T> maybe = $this$io2Main.compose(IoToMainMaybe.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(maybe, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return maybe;
    }

    @NotNull
    public static final Completable ioToMain(@NotNull Completable $this$io2Main) {
        Intrinsics.checkParameterIsNotNull($this$io2Main, "$this$io2Main");
        // Same pattern, through IoToMainCompletable.
        Completable completable = $this$io2Main.compose(IoToMainCompletable.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(completable, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return completable;
    }
}
