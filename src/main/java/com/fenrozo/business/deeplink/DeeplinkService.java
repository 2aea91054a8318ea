package com.fenrozo.business.deeplink;

import android.app.Application;
import android.content.Context;

import com.fenrozo.commonbusiness.service.deeplink.IDeeplinkService;

import app.classmate.deeplink.DeepLinkInitializer;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeeplinkService implements IDeeplinkService {
    @Override
    public void init(@NotNull Application application) {
        DeepLinkInitializer.initialize(application);
    }

    @Override
    public boolean invokePendingAction(@NotNull Context context) {
        // Returns true whenever the first read finds an action, even if the second read finds
        // none. The pending action is always cleared after the invoke.
        if (SchemeActivity.Companion.getPendingAction() != null) {
            Function1<Context, Unit> action = SchemeActivity.Companion.getPendingAction();
            if (action != null) {
                action.invoke(context);
            }
            SchemeActivity.Companion.setPendingAction(null);
            return true;
        }
        return false;
    }
}
