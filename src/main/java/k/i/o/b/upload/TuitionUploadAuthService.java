/*
 * Supplies the UploadConfig settings for study-room uploads: a debug flag read from the debug
 * service, and an upload authorization request sent through StudyRoomApi.
 */
package k.i.o.b.upload;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.service.locator.ServiceLocator;
import tuition.studyroom.rpc.StudyRoomApi;

/**
 * ClassName: TuitionUploadAuthService
 * describe:  上传所需认证信息
 */
public final class TuitionUploadAuthService implements UploadConfig {

    @Override
    public boolean isBoeEnabled2() {
        // Looked up through ServiceLocator on every call, so the current debug setting is used.
        IDebugService debugService = ServiceLocator.getService(IDebugService.class);
        return debugService.isBoeEnabled();
    }

    @NotNull
    @Override
    public Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> fetchUploadAuth() {
        PB_STUDY_ROOM$TuitionUploadAuthReq pb = new PB_STUDY_ROOM$TuitionUploadAuthReq();
        // bizType is fixed at 1 for every request.
        pb.bizType = 1;
        // Returns the API Observable as is, leaving subscription and threading to the caller.
        Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> upload = StudyRoomApi.uploadAuth(pb);
        return upload;
    }
}
