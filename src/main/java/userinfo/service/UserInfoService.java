/*
 * Manages the signed-in user's profile across the login lifecycle. onLoginInit and
 * reloadUserInfoWhenChange call reload on the local service and then fetch the profile through
 * loadUserInfo. The mapping step of loadUserInfo caches and saves a valid result in
 * UserInfoServiceLocal, and reloadUserInfoWhenChange also passes that result to the notifier.
 * onLogout releases the local service and clears agreement data. The four helper services are
 * lazy: each getter builds its service on the first call and reuses it after that.
 * registerListener connects this object to the login service and restores the profile saved on the
 * device.
 */
package userinfo.service;

import android.annotation.SuppressLint;
import android.content.Context;

import app.user.transform.UserInfoMapper;
import app.account.event.EventReporter;
import account.sdk.util.AccountLogger;
import account.sdk.util.ErrorUtils;
import app.login.api.listener.AccountStateListener;
import app.login.api.listener.LoginStatusService;
import app.login.api.userinfo.IUserInfoService;
import app.user.UserInfoApi;
import app.user.model.UserInfo2;

import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.taldatec.user.user.proto.PB_User$LoadUserV2Resp;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@SuppressLint("CheckResult")
public final class UserInfoService implements UserInfoApi, IUserInfoService, AccountStateListener {

  public static final KProperty[] $$delegatedProperties;

  @NotNull public final Context context;

  @NotNull public final LoginStatusService loginService;

  /**
   * Each delegate builds its service once, on the first call to the matching getter. LazyKt.lazy
   * without a mode argument synchronizes that first build.
   */
  public final Lazy notifyService$delegate;

  public final Lazy localService$delegate;

  public final Lazy remoteService$delegate;

  public final Lazy agreementService$delegate;

  static {
    // Slots 0 to 3 hold the notify, local, remote and agreement references. Each getter below
    // reads the slot that matches its delegate, so the order here and in the getters must stay the
    // same.
    KProperty[] properties = new KProperty[4];
    PropertyReference1Impl notifyProperty =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoService.class),
            "notifyService",
            "getNotifyService()Lcom/h/edu/account/core/service/userinfo/UserInfoServiceNotify;");
    Reflection.property1(notifyProperty);
    properties[0] = notifyProperty;
    PropertyReference1Impl localProperty =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoService.class),
            "localService",
            "getLocalService()Lcom/h/edu/account/core/service/userinfo/UserInfoServiceLocal;");
    Reflection.property1(localProperty);
    properties[1] = localProperty;
    PropertyReference1Impl remoteProperty =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoService.class),
            "remoteService",
            "getRemoteService()Lcom/h/edu/account/core/service/userinfo/UserInfoServiceRemote;");
    Reflection.property1(remoteProperty);
    properties[2] = remoteProperty;
    PropertyReference1Impl agreementProperty =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoService.class),
            "agreementService",
            "getAgreementService()Lcom/h/edu/account/core/service/userinfo/UserAgreementService;");
    Reflection.property1(agreementProperty);
    properties[3] = agreementProperty;
    $$delegatedProperties = properties;
  }

  public UserInfoService(@NotNull Context context, @NotNull LoginStatusService loginService) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(loginService, "loginService");
    this.context = context;
    this.loginService = loginService;
    this.notifyService$delegate = LazyKt.lazy(NotifyServiceFactory.INSTANCE);
    // This is a local class rather than a shared INSTANCE because it needs the enclosing service's
    // loginService. It runs only on the first getLocalService call, after the constructor has
    // already set that field.
    final class LocalServiceInitializer extends Lambda<UserInfoServiceLocal>
        implements Function0<UserInfoServiceLocal> {
      @Override
      @NotNull
      public final UserInfoServiceLocal invoke() {
        return new UserInfoServiceLocal(UserInfoService.this.loginService);
      }

      public LocalServiceInitializer() {
        super(0);
      }
    }
    this.localService$delegate = LazyKt.lazy(new LocalServiceInitializer());
    this.remoteService$delegate = LazyKt.lazy(RemoteServiceFactory.INSTANCE);
    // Built under the agreement delegate, so getAgreementService returns a UserInfoBootstrap. The
    // context and loginService are read from the enclosing service at first use.
    final class AgreementServiceInitializer extends Lambda<UserInfoBootstrap>
        implements Function0<UserInfoBootstrap> {
      @Override
      @NotNull
      public final UserInfoBootstrap invoke() {
        UserInfoService service = UserInfoService.this;
        return new UserInfoBootstrap(service.context, service.loginService);
      }

      public AgreementServiceInitializer() {
        super(0);
      }
    }
    this.agreementService$delegate = LazyKt.lazy(new AgreementServiceInitializer());
  }

  @Override
  public void onLogout() {
    AccountLogger.debug("UserInfoService, onLogout start");
    // The local service is released before the agreement preferences are cleared. Either helper is
    // created here if no earlier call has used it.
    getLocalService().release();
    getAgreementService().onLogout();
  }

  @Override
  public void onLoginInit() {
    AccountLogger.debug("UserInfoService, onLoginInit start");
    getLocalService().reload();
    // The result is used only for the caching done inside loadUserInfo, and listeners get no
    // dispatch here. The empty error consumer makes RxJava drop a failed load instead of sending
    // it to its global error handler.
    loadUserInfo()
        .subscribe(
            new Consumer<Pair<PB_Base$BaseResp, UserInfo2>>() {
              @Override
              public final void accept(Pair<PB_Base$BaseResp, UserInfo2> it) {}
            },
            new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable throwable) {}
            });
  }

  @Override
  public void reloadUserInfoWhenChange() {
    AccountLogger.debug("UserInfoService, reloadUserInfoWhenChange start");
    // With no signed-in user, nothing is reloaded, fetched or dispatched.
    if (!loginService.isLogin()) {
      AccountLogger.info("UserInfoService, reloadUserInfoWhenChange not login");
      return;
    }
    getLocalService().reload();
    loadUserInfo()
        .a(
            new Consumer<Pair<PB_Base$BaseResp, UserInfo2>>() {
              @Override
              public final void accept(Pair<PB_Base$BaseResp, UserInfo2> it) {
                // A null second element means the response had no usable profile: a nonzero error
                // code, a missing proto profile or a failed mapping. In that case the code and
                // message are read from the first element.
                UserInfo2 userInfo = it.getSecond();
                if (userInfo != null) {
                  getNotifyService().dispatchUserInfo(userInfo);
                } else {
                  AccountLogger.warn(
                      "UserInfoService, reloadUserInfoWhenChange error is "
                          + ErrorUtils.getErrorCode(it.getFirst())
                          + " "
                          + ErrorUtils.getErrorMessage(it.getFirst()));
                  // Only this branch reports the response itself; thrown errors go to
                  // ReloadErrorHandler.
                  EventReporter.reportResponse("reload_user_info", it.getFirst());
                }
              }
            },
            ReloadErrorHandler.INSTANCE);
  }

  /**
   * Wraps the remote profile call so each response becomes a (baseResp, profile) pair. baseResp is
   * kept in every outcome, so callers can always read its error code.
   */
  public final Observable<Pair<PB_Base$BaseResp, UserInfo2>> loadUserInfo() {
    Observable observable =
        getRemoteService()
            .loadUserInfo()
            .f(
                new Function<PB_User$LoadUserV2Resp, Pair<PB_Base$BaseResp, UserInfo2>>() {
                  @Override
                  @NotNull
                  public final Pair<PB_Base$BaseResp, UserInfo2> apply(
                      @NotNull PB_User$LoadUserV2Resp resp) {
                    Intrinsics.checkParameterIsNotNull(resp, "resp");
                    Model_User$UserInfo protoUserInfo = resp.userInfo;
                    if (protoUserInfo != null) {
                      // A profile is accepted only when the error code is 0. For example, code 0
                      // with a profile present returns (baseResp, profile) after caching. Code 5
                      // with a profile present sets protoUserInfo to null and ends at (baseResp,
                      // null).
                      boolean isSuccess = ErrorUtils.getErrorCode(resp.baseResp) == 0;
                      if (!isSuccess) {
                        protoUserInfo = null;
                      }
                      if (protoUserInfo != null) {
                        UserInfo2 userInfo = UserInfoMapper.toUserInfo(protoUserInfo);
                        if (userInfo != null) {
                          // Mask 2 makes the bridge pass saveOnDevice as true, so a fetched
                          // profile is cached, pushed to the login service and written to
                          // preferences. updateUserInfo ignores it if its user ID differs from the
                          // signed-in one.
                          UserInfoServiceLocal.updateUserInfo$default(
                              getLocalService(), userInfo, false, 2, null);
                          return TuplesKt.to(resp.baseResp, userInfo);
                        }
                      }
                    }
                    return TuplesKt.to(resp.baseResp, null);
                  }
                });
    Intrinsics.checkNotNullExpressionValue(observable, "remoteService.loadUserIn\u2026esp to null\n            }");
    return observable;
  }

  /**
   * Registers for login events, then restores the profile saved on the device into the cache if a
   * user is signed in.
   */
  public final void registerListener() {
    loginService.registerInnerListener(this);
    getLocalService().loadLocalUserInfo();
  }

  /**
   * Returns the bootstrap from the agreement delegate, creating it on the first call.
   */
  public final UserInfoBootstrap getAgreementService() {
    Lazy delegate = this.agreementService$delegate;
    KProperty property = $$delegatedProperties[3];
    return (UserInfoBootstrap) delegate.getValue();
  }

  /**
   * The first call creates the local service with this service's loginService; later calls return
   * that same instance.
   */
  public final UserInfoServiceLocal getLocalService() {
    Lazy delegate = this.localService$delegate;
    KProperty property = $$delegatedProperties[1];
    return (UserInfoServiceLocal) delegate.getValue();
  }

  public final UserInfoChangeNotifier getNotifyService() {
    Lazy delegate = this.notifyService$delegate;
    KProperty property = $$delegatedProperties[0];
    return (UserInfoChangeNotifier) delegate.getValue();
  }

  public final UserInfoServiceRemote getRemoteService() {
    Lazy delegate = this.remoteService$delegate;
    KProperty property = $$delegatedProperties[2];
    return (UserInfoServiceRemote) delegate.getValue();
  }
}
