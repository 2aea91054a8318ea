/*
 * Builds user check-in and check-out requests and sends them through Pb_User_Service, returning
 * the resulting Observable. Each call chains onto the service Observable a RetryWithDelay made
 * from the array {1, 2, 3}, then the io scheduler, then the Android main-thread scheduler, in that
 * order.
 */
package account.login.impl;

import account.sdk.util.RetryWithDelay;

import app.login.api.UserCheckApi;

import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.taldatec.user.user.proto.PB_User$UserCheckInReq;
import com.taldatec.user.user.proto.PB_User$UserCheckInResp;
import com.taldatec.user.user.proto.PB_User$UserCheckOutReq;
import com.taldatec.user.user.proto.PB_User$UserCheckOutResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.user.service.Pb_User_Service;

import org.jetbrains.annotations.NotNull;

public final class UserCheckServiceImpl implements UserCheckApi {

    // 签到
    @NotNull
    public final Observable<PB_User$UserCheckInResp> checkIn(boolean isNewRegister) {
        // A fresh BaseReq with default fields goes with every check-in; isNewRegister is passed
        // through unchanged.
        PB_User$UserCheckInReq userCheckInReq = new PB_User$UserCheckInReq();
        userCheckInReq.baseReq = new PB_Base$BaseReq();
        userCheckInReq.isNewRegister = isNewRegister;
        return Pb_User_Service.userCheckIn(userCheckInReq)
                .j(new RetryWithDelay(new int[]{1, 2, 3}))
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread());
    }

    @NotNull
    public final Observable<PB_User$UserCheckOutResp> checkOut() {
        // The check-out request is sent with its default fields only.
        PB_User$UserCheckOutReq userCheckOutReq = new PB_User$UserCheckOutReq();
        return Pb_User_Service.userCheckOut(userCheckOutReq)
                .j(new RetryWithDelay(new int[]{1, 2, 3}))
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread());
    }
}
