/*
 * Builds and commits the global LoadSir status setup: a progress status for loading,
 * LoadErrorStatus for empty, NetworkErrorStatus for network errors and LoadFailStatus for other
 * errors. InitLoadTask hands it to InitTraceUtil.traceSection.
 */
package com.fenrozo.business.main.init;

import app.loading.status.LoadErrorStatus;
import app.loading.status.LoadFailStatus;
import app.loading.status.NetworkErrorStatus;
import app.loading.status.ProgressStatus;
import app.loadstatus.LoadSir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadInitAction extends Lambda implements Function0 {
    public static final LoadInitAction INSTANCE = new LoadInitAction();

    public LoadInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        LoadSir.Builder newBuilder = LoadSir.factory.newBuilder();
        newBuilder.withLoadingStatus(new ProgressStatus());
        newBuilder.withEmptyStatus(new LoadErrorStatus(0, 1, null));
        newBuilder.withNetErrorStatus(new NetworkErrorStatus(0, 1, null));
        newBuilder.withErrorStatus(new LoadFailStatus(0, 1, null));
        // The with calls only fill the builder; commit is the step that applies them.
        newBuilder.commit();
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
