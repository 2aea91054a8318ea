/*
 * Wraps three student-manage RPCs as RxJava Observables, building each request object and choosing
 * the threads here. The manage-info and QR code requests subscribe on the io scheduler and deliver
 * on the Android main thread. The status check also subscribes on io but delivers on io and
 * repeats itself, so InviteRelationService posts its results to the main thread before calling the
 * UI callback.
 */
package app.account.relation.invite;

import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$CheckManageStudentQRCodeStatusReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$CheckManageStudentQRCodeStatusResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$GetManageStudentQRCodeReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$GetManageStudentQRCodeResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StuGetStudentManageInfoReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StuGetStudentManageInfoResp;

import app.login.api.UserCheckApi;
import app.zenvotia.rpc.StudentManageApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteRelationService implements UserCheckApi {
    /**
     * retry(1) resubscribes once after a failure, so subscribers see an error only after two
     * failed attempts.
     */
    @NotNull
    public final Observable<PB_Stu_Manage$StuGetStudentManageInfoResp> getStudentManageInfo() {
        Observable<PB_Stu_Manage$StuGetStudentManageInfoResp> observable = StudentManageApi.getStudentManageInfo(new PB_Stu_Manage$StuGetStudentManageInfoReq()).retry(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "Pb_Dali_User_Service.stu…dSchedulers.mainThread())");
        return observable;
    }

    /**
     * No retry here: a single failure goes straight to the error consumer.
     */
    @NotNull
    public final Observable<PB_Stu_Manage$GetManageStudentQRCodeResp> getQrCode() {
        Observable<PB_Stu_Manage$GetManageStudentQRCodeResp> observable = StudentManageApi.getQrCode(new PB_Stu_Manage$GetManageStudentQRCodeReq()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "Pb_Dali_User_Service.get…dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Every repeat sends the same request, so the same token, null included, is sent on each poll.
     */
    @NotNull
    public final Observable<PB_Stu_Manage$CheckManageStudentQRCodeStatusResp> checkQrCodeStatus(@Nullable String token) {
        PB_Stu_Manage$CheckManageStudentQRCodeStatusReq req = new PB_Stu_Manage$CheckManageStudentQRCodeStatusReq();
        req.token = token;
        // Re-request the status one second after each response
        Observable<PB_Stu_Manage$CheckManageStudentQRCodeStatusResp> observable = StudentManageApi.checkQrCodeStatus(req).repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public final Observable<Object> apply(@NotNull Observable<Object> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // repeatWhen resubscribes after each completion; the delay spaces polls one second
                // apart, and the stream stops only on an error or when the subscriber disposes it.
                return it.delay(1L, TimeUnit.SECONDS);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observable, "Pb_Dali_User_Service\n   …bserveOn(Schedulers.io())");
        return observable;
    }
}
