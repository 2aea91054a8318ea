/*
 * Zero-argument function that builds a new UserInfoChangeNotifier on each invoke. UserInfoService
 * hands INSTANCE to a lazy delegate, so its notifier is built once, on first use.
 */
package userinfo.service;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyServiceFactory extends Lambda<UserInfoChangeNotifier>
    implements Function0<UserInfoChangeNotifier> {
  public static final NotifyServiceFactory INSTANCE = new NotifyServiceFactory();

  @Override
  @NotNull
  public final UserInfoChangeNotifier invoke() {
    return new UserInfoChangeNotifier();
  }

  public NotifyServiceFactory() {
    super(0);
  }
}
