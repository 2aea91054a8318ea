/*
 * Does logout cleanup for agreement settings. The constructor only checks that both arguments are
 * non-null and keeps neither of them, and onLogout clears the stored agreement preferences through
 * AgreementPrefs.
 */
package userinfo.service;

import android.annotation.SuppressLint;
import android.content.Context;

import app.account.prefs.AgreementPrefs;
import app.login.api.listener.LoginStatusService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class UserInfoBootstrap {

  public UserInfoBootstrap(@NotNull Context context, @NotNull LoginStatusService loginService) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(loginService, "loginService");
  }

  public final void onLogout() {
    AgreementPrefs.instance.clear();
  }
}
