/*
 * Sends an empty LoadUserV2Req through UserApi2.loadUser and returns the response stream, which
 * UserInfoService turns into a profile pair.
 */
package userinfo.service;

import com.welsato.h.user.proto.PB_User$LoadUserV2Req;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;

import app.login.api.UserCheckApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import user.auth.rpc.UserApi2;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoServiceRemote implements UserCheckApi {
  @NotNull
  public final Observable<PB_User$LoadUserV2Resp> loadUserInfo() {
    // retry(1) allows one resubscription after an error, so there are at most two attempts. The
    // call runs on the IO scheduler and results arrive on the Android main thread.
    Observable<PB_User$LoadUserV2Resp> observable =
        UserApi2.loadUser(new PB_User$LoadUserV2Req())
            .retry(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    Intrinsics.checkNotNullExpressionValue(observable, "Pb_User_Service.loadUser\u2026dSchedulers.mainThread())");
    return observable;
  }
}
