/*
 * Exposes three RPC calls through static helpers that get a StudentManageService implementation
 * from ServiceFactory.create on every call and forward the request to it. The nested interface
 * declares each call's path and serializer in annotations, using request and response types from
 * the proto package. Each method returns an RxJava Observable of the matching response type, so
 * callers get the result through Rx rather than as a direct return value.
 */
package app.zenvotia.rpc;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$CheckManageStudentQRCodeStatusReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$CheckManageStudentQRCodeStatusResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$GetManageStudentQRCodeReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$GetManageStudentQRCodeResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StuGetStudentManageInfoReq;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StuGetStudentManageInfoResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class StudentManageApi {

    public static StudentManageService getService() {
        return ServiceFactory.create(StudentManageService.class);
    }

    public static Class<?> getServiceClass() {
        // Returns the interface class rather than an instance.
        return StudentManageService.class;
    }

    public static Observable<PB_Stu_Manage$CheckManageStudentQRCodeStatusResp> checkQrCodeStatus(PB_Stu_Manage$CheckManageStudentQRCodeStatusReq checkManageStudentQRCodeStatusReq) {
        // Maps to the check_qrcode operation.
        return getService().checkQrCodeStatus(checkManageStudentQRCodeStatusReq);
    }

    public static Observable<PB_Stu_Manage$GetManageStudentQRCodeResp> getQrCode(PB_Stu_Manage$GetManageStudentQRCodeReq getManageStudentQRCodeReq) {
        // Maps to the get_qrcode operation.
        return getService().getQrCode(getManageStudentQRCodeReq);
    }

    public static Observable<PB_Stu_Manage$StuGetStudentManageInfoResp> getStudentManageInfo(PB_Stu_Manage$StuGetStudentManageInfoReq stuGetStudentManageInfoReq) {
        // Maps to the stu_get operation.
        return getService().getStudentManageInfo(stuGetStudentManageInfoReq);
    }

    /**
     * Each method is declared as a POST to its own path under /daliuser/stu_manage, with the body
     * handled by the RequestMeta.PB serializer.
     */
    public interface StudentManageService {
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        @RpcOperation("$POST /daliuser/stu_manage/check_qrcode")
        Observable<PB_Stu_Manage$CheckManageStudentQRCodeStatusResp> checkQrCodeStatus(PB_Stu_Manage$CheckManageStudentQRCodeStatusReq checkManageStudentQRCodeStatusReq);

        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        @RpcOperation("$POST /daliuser/stu_manage/get_qrcode")
        Observable<PB_Stu_Manage$GetManageStudentQRCodeResp> getQrCode(PB_Stu_Manage$GetManageStudentQRCodeReq getManageStudentQRCodeReq);

        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        @RpcOperation("$POST /daliuser/stu_manage/stu_get")
        Observable<PB_Stu_Manage$StuGetStudentManageInfoResp> getStudentManageInfo(PB_Stu_Manage$StuGetStudentManageInfoReq stuGetStudentManageInfoReq);
    }
}
