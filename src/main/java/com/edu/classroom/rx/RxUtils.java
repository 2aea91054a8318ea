package com.edu.classroom.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import p.h0.c.l_2;
import p.h0.c.p_2;
import p.h0.d.i0;
import p.h0.d.r_2;
import p.w_2;

public final class RxUtils {
    public static final <T> void subscribeInto(@NotNull Observable<T> $this$subscribe, @NotNull io.reactivex.internal.disposables.a container, @NotNull final l_2<? super T, w_2> onNext) {
        r_2.d($this$subscribe, "$this$subscribe");
        r_2.d(container, "container");
        r_2.d(onNext, "onNext");
        container.b($this$subscribe.d(new ConsumerAdapter(onNext)));
    }

    public static final <T> void subscribeInto(@NotNull Observable<T> $this$subscribe, @NotNull io.reactivex.internal.disposables.a container, @NotNull final l_2<? super T, w_2> onNext, @NotNull final l_2<? super Throwable, w_2> onError) {
        r_2.d($this$subscribe, "$this$subscribe");
        r_2.d(container, "container");
        r_2.d(onNext, "onNext");
        r_2.d(onError, "onError");
        container.b($this$subscribe.a(new ConsumerAdapter(onNext), new ConsumerAdapter(onError)));
    }

    public static final <T> void subscribeInto(@NotNull Single<T> $this$subscribe, @NotNull io.reactivex.internal.disposables.a container, @NotNull final l_2<? super T, w_2> onSuccess, @NotNull final l_2<? super Throwable, w_2> onError) {
        r_2.d($this$subscribe, "$this$subscribe");
        r_2.d(container, "container");
        r_2.d(onSuccess, "onSuccess");
        r_2.d(onError, "onError");
        Disposable disposable = $this$subscribe.subscribe(new ConsumerAdapter(onSuccess), new ConsumerAdapter(onError));
        r_2.a(disposable, "subscribe(onSuccess, onError)");
        container.b(disposable);
    }

    public static final <T> void subscribeInto(@NotNull Maybe<T> $this$subscribe, @NotNull io.reactivex.internal.disposables.a container, @NotNull final l_2<? super T, w_2> onSuccess, @NotNull final l_2<? super Throwable, w_2> onError, @NotNull final p.h0.c.a<w_2> onComplete) {
        r_2.d($this$subscribe, "$this$subscribe");
        r_2.d(container, "container");
        r_2.d(onSuccess, "onSuccess");
        r_2.d(onError, "onError");
        r_2.d(onComplete, "onComplete");
        Disposable disposable = $this$subscribe.subscribe(new ConsumerAdapter(onSuccess), new ConsumerAdapter(onError), new ActionAdapter(onComplete));
        r_2.a(disposable, "subscribe(onSuccess, onError, onComplete)");
        container.b(disposable);
    }

    public static final void subscribeInto(@NotNull Completable $this$subscribe, @NotNull io.reactivex.internal.disposables.a container, @NotNull final p.h0.c.a<w_2> onComplete, @NotNull final l_2<? super Throwable, w_2> onError) {
        r_2.d($this$subscribe, "$this$subscribe");
        r_2.d(container, "container");
        r_2.d(onComplete, "onComplete");
        r_2.d(onError, "onError");
        Disposable disposable = $this$subscribe.subscribe(new ActionAdapter(onComplete), new ConsumerAdapter(onError));
        r_2.a(disposable, "subscribe(onComplete, onError)");
        container.b(disposable);
    }

    @NotNull
    public static final <T> Single<T> measureDuration(@NotNull Single<T> $this$duration, @NotNull final p_2<? super T, ? super Long, w_2> result) {
        r_2.d($this$duration, "$this$duration");
        r_2.d(result, "result");
        Single<T> single = $this$duration.compose(new SingleTransformer<T, T>() {
            @NotNull
            public final Single<T> apply(@NotNull Single<T> it) {
                r_2.d(it, "");
                final i0 startTime = new i0();
                startTime.a = 0L;
                return it.c(new StartTimeRecorder(startTime)).d(new Consumer<T>() {
                    @Override
                    public final void accept(T value) {
                        result.invoke(value, Long.valueOf(System.currentTimeMillis() - startTime.a));
                    }
                });
            }
        });
        r_2.a(single, "compose {\n    var startT\u2026llis() - startTs)\n    }\n}");
        return single;
    }

    @NotNull
    public static final <T> Single<T> ioToMain(@NotNull Single<T> $this$io2Main) {
        r_2.d($this$io2Main, "$this$io2Main");
        Single<T> single = $this$io2Main.compose(IoToMainSingle.INSTANCE);
        r_2.a(single, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return single;
    }

    @NotNull
    public static final <T> Observable<T> ioToMain(@NotNull Observable<T> $this$io2Main) {
        r_2.d($this$io2Main, "$this$io2Main");
        Observable<T> observable = $this$io2Main.compose(IoToMainObservable.INSTANCE);
        r_2.a(observable, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return observable;
    }

    @NotNull
    public static final <T> Maybe<T> ioToMain(@NotNull Maybe<T> $this$io2Main) {
        r_2.d($this$io2Main, "$this$io2Main");
        Maybe<T> maybe = $this$io2Main.compose(IoToMainMaybe.INSTANCE);
        r_2.a(maybe, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return maybe;
    }

    @NotNull
    public static final Completable ioToMain(@NotNull Completable $this$io2Main) {
        r_2.d($this$io2Main, "$this$io2Main");
        Completable completable = $this$io2Main.compose(IoToMainCompletable.INSTANCE);
        r_2.a(completable, "compose {\n    it.subscri\u2026ers.Main.asScheduler())\n}");
        return completable;
    }
}
