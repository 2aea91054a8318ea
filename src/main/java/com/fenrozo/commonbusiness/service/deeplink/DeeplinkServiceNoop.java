package com.fenrozo.commonbusiness.service.deeplink;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import p.h0.d.r_2;

public final class DeeplinkServiceNoop implements IDeeplinkService {
    @Override
    public void init(@NotNull Application application) {
        r_2.c(application, "application");
    }

    @Override
    public boolean invokePendingAction(@NotNull Context context) {
        r_2.c(context, "context");
        // No pending action is ever run, since init stores nothing.
        return false;
    }
}
