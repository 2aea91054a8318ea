/*
 * Handles a click in the logout confirmation dialog: the right button logs the user out through
 * ILoginService with the application context, and every button closes the dialog.
 */
package com.fenrozo.business.profile.setting;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.ui.dialog.PopupDialog;
import app.ui.dialog.DialogAction;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoutConfirmListener implements Function2 {

  /**
   * Only DialogAction.RIGHT logs out. Any other action just dismisses the dialog.
   */
  public void onAction(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
    // 如果用户点击了“确定”按钮
    if (type == DialogAction.RIGHT) {
      ILoginService loginService = ServiceLocator.getService(ILoginService.class);
      // 通过登录服务执行注销操作，并传递应用上下文
      loginService.logout(BaseApplication.Companion.getInstance());
    }

    // 关闭对话框
    popup.dismiss();
  }

  /**
   * The dialog invokes this untyped Function2 entry. It casts both arguments and returns Unit, so
   * the arguments must be a PopupDialog and a DialogAction.
   */
  @Override
  public Object invoke(Object first, Object second) {
    this.onAction((PopupDialog<?>) first, (DialogAction) second);
    return Unit.INSTANCE;
  }
}
