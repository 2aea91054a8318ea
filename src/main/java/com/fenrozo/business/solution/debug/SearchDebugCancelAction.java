/*
 * Singleton no-argument callback that shows a short cancellation toast and returns Unit.
 * SearchDebugActivity registers it as the crop registry's clear callback.
 */
package com.fenrozo.business.solution.debug;

import app.common4.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDebugCancelAction extends Lambda implements Function0 {
    public static final SearchDebugCancelAction INSTANCE = new SearchDebugCancelAction();

    public SearchDebugCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        showCancelToast();
        return Unit.INSTANCE;
    }

    public final void showCancelToast() {
        AppUtils2.showToast2("取消");
    }
}
