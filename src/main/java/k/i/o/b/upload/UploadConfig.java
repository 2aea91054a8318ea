/*
 * Supplies ImageUploader with upload credentials as an Observable and with the flag that selects
 * test-domain uploads.
 */
package k.i.o.b.upload;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface UploadConfig {
    @NotNull
    Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> fetchUploadAuth();

    boolean isBoeEnabled2();
}
