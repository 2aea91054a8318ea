/*
 * Error consumer for the profile reload started by UserInfoService.reloadUserInfoWhenChange. One
 * shared INSTANCE logs each throwable as an error, then reports it under the reload_user_info
 * event name.
 */
package userinfo.service;

import app.account.event.EventReporter;
import account.sdk.util.AccountLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadErrorHandler<T> implements Consumer<Throwable> {
  public static final ReloadErrorHandler INSTANCE = new ReloadErrorHandler<>();

  @Override
  public final void accept(Throwable it) {
    AccountLogger.error("UserInfoService, reloadUserInfoWhenChange error: ", it);
    Intrinsics.checkNotNullExpressionValue(it, "it");
    EventReporter.reportError("reload_user_info", it);
  }
}
