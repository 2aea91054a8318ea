/*
 * Upload configuration that reads the BOE flag from the debug service and requests upload
 * credentials from the study-room RPC.
 */
package k.i.o.b.upload;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import io.reactivex.Observable;

import tuition.studyroom.rpc.StudyRoomApi;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultUploadConfig implements UploadConfig {

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean isBoeEnabled2() {
        // Looked up through ServiceLocator on every call, so it reflects the debug service's value
        // at the time of the call.
        return ServiceLocator.getService(IDebugService.class).isBoeEnabled();
    }

    @Override
    @NotNull
    public Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> fetchUploadAuth() {
        PB_STUDY_ROOM$TuitionUploadAuthReq req = new PB_STUDY_ROOM$TuitionUploadAuthReq();
        // Every request sent from here carries biz type 1; other fields of the request keep their
        // defaults.
        req.bizType = 1;
        Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> uploadAuth = StudyRoomApi.uploadAuth(req);
        // Throws if the RPC call returns null instead of an Observable.
        Intrinsics.checkExpressionValueIsNotNull(uploadAuth, "Pb_Tuition_Student_Servi…UPERVISE_VALUE\n        })");
        return uploadAuth;
    }
}
