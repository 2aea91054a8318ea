/*
 * Implements IDeeplinkService without doing any work: init only null-checks the application, and
 * invokePendingAction null-checks the context and returns false on every call.
 */
package com.fenrozo.commonbusiness.service.deeplink;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkServiceNoop implements IDeeplinkService {
    @Override
    public void init(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public boolean invokePendingAction(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return false;
    }
}
