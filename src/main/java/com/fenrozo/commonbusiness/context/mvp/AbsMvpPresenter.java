/*
 * Presenter base class that adds a coroutine Job with no parent and cancels it when the lifecycle
 * it observes reaches ON_DESTROY. For AbsMvpFragment that is the view lifecycle, and for
 * AbsMvpActivity it is the activity's own.
 */
package com.fenrozo.commonbusiness.context.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import lib.framework.ui.mvp.view.MvpView;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.Dispatchers;

public abstract class AbsMvpPresenter<V extends MvpView> extends AbsPresenter<V> {
    @NotNull
    public final Job job;

    @NotNull
    public final Job getJob() {
        return this.job;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A null cause cancels with a default CancellationException. A cancelled Job cannot be
        // restarted, so this presenter's job cannot take new work afterwards.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }

    public AbsMvpPresenter(@NotNull V v) {
        super(v);
        this.job = kotlinx.coroutines.JobKt.Job(null);
        // lazy coroutine scope bound to the job; the result is not kept
        LazyKt.lazy(() -> new CoroutineScope() {
            @NotNull
            private final CoroutineContext context;

            @Override
            @NotNull
            public CoroutineContext getCoroutineContext() {
                return this.context;
            }

            {
                // Coroutines in this scope would run on the main dispatcher and be cancelled
                // together with job.
                this.context = Dispatchers.getMain().plus(AbsMvpPresenter.this.getJob());
            }
        });
    }
}
