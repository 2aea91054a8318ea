/*
 * Zero-argument function that builds a new UserInfoServiceRemote on each invoke. UserInfoService
 * hands INSTANCE to a lazy delegate, so the remote service is built once, on first use.
 */
package userinfo.service;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteServiceFactory extends Lambda<UserInfoServiceRemote>
    implements Function0<UserInfoServiceRemote> {

  public static final RemoteServiceFactory INSTANCE = new RemoteServiceFactory();

  @Override
  @NotNull
  public final UserInfoServiceRemote invoke() {
    return new UserInfoServiceRemote();
  }

  public RemoteServiceFactory() {
    super(0);
  }
}
