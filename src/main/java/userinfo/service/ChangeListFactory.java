/*
 * Supplies a new, empty CopyOnWriteArrayList of UserInfoCallback on each invoke.
 * UserInfoChangeNotifier passes the shared INSTANCE to a lazy delegate, so its callback list is
 * built once, on first access.
 */
package userinfo.service;

import java.util.concurrent.CopyOnWriteArrayList;

import app.user.listener.UserInfoCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeListFactory extends Lambda<CopyOnWriteArrayList<UserInfoCallback>>
    implements Function0<CopyOnWriteArrayList<UserInfoCallback>> {
  public static final ChangeListFactory INSTANCE = new ChangeListFactory();

  @Override
  @NotNull
  public final CopyOnWriteArrayList<UserInfoCallback> invoke() {
    return new CopyOnWriteArrayList<>();
  }

  public ChangeListFactory() {
    super(0);
  }
}
