/*
 * Obtains the GlobalLifecycleManager singleton for the application, then initializes the login
 * service with the app context and starts its async user data load. DaliAccountInitTask runs it
 * after account SDK init.
 */
package com.fenrozo.business.main.init;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.popup.state.GlobalLifecycleManager;
import app.service.locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginInitAction extends Lambda implements Function0 {
    public static final LoginInitAction INSTANCE = new LoginInitAction();

    public LoginInitAction() {
        super(0);
    }

    public final void invokeVoid() {
        // The returned instance is discarded; only the call's side effect matters, and it precedes
        // the login service calls.
        GlobalLifecycleManager.Companion.getInstance(BaseApplication.Companion.getInstance());
        ILoginService loginService = ServiceLocator.getService(ILoginService.class);
        Context context = BaseApplication.Companion.getAppContext();
        loginService.init(context);
        // Follows init, so the user data load starts on an initialized service.
        loginService.initUserDataAsync(null, null, false);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
