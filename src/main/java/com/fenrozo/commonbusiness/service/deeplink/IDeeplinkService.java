/*
 * Declares an init that takes the Application, and invokePendingAction, which takes any Context
 * and reports a boolean.
 */
package com.fenrozo.commonbusiness.service.deeplink;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IDeeplinkService {
    void init(@NotNull Application context);
    boolean invokePendingAction(@NotNull Context context);
}
