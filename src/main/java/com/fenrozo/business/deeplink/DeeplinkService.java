package com.fenrozo.business.deeplink;

import android.app.Application;
import android.content.Context;

import com.fenrozo.commonbusiness.service.deeplink.IDeeplinkService;

import app.classmate.deeplink.DeepLinkInitializer;
import app.router.Router;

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
        // A link the commonbusiness SchemeActivity kept for after the agreement opens now.
        String deferred = com.fenrozo.commonbusiness.context.scheme.SchemeActivity.Companion.getDeferredSchema();
        if (!deferred.isEmpty()) {
            com.fenrozo.commonbusiness.context.scheme.SchemeActivity.Companion.setDeferredSchema("");
            Router.buildRoute(context, deferred).open();
            return true;
        }
        return false;
    }
}
