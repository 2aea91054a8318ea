/*
 * Routes RxJava's standard schedulers and some library executors to the shared pools in
 * AppExecutors. It installs four scheduler hooks, sets the cropper's static IO executor, then runs
 * ExecutorFieldInjector through ViewContextKt.runSafely.
 */
package com.fenrozo.business.main.init;

import com.bytedance.cropper.CropImageView;

import io.reactivex.plugins.RxJavaPlugins;

import app.common.AppExecutors;
import app.common.ViewContextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalThreadInitAction extends Lambda implements Function0 {
    public static final GlobalThreadInitAction INSTANCE = new GlobalThreadInitAction();

    public GlobalThreadInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        // RxJavaPlugins applies these handlers when Schedulers.io() and the others are fetched, so
        // only lookups after this point get the app schedulers.
        RxJavaPlugins.setIoSchedulerHandler(IoSchedulerHook.INSTANCE);
        RxJavaPlugins.setComputationSchedulerHandler(ComputationSchedulerHook.INSTANCE);
        RxJavaPlugins.setSingleSchedulerHandler(SingleSchedulerHook.INSTANCE);
        // Computation and new-thread both end up on the same async scheduler.
        RxJavaPlugins.setNewThreadSchedulerHandler(NewThreadSchedulerHook.INSTANCE);
        CropImageView.ioExecutor = AppExecutors.INSTANCE.getIoExecutor();
        ViewContextKt.runSafely(null, ExecutorFieldInjector.INSTANCE);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
