/*
 * Network-backed SignRecordRepository. Each getUserSignRecord call builds a
 * GetUserSignRecordRequest from the room id and scene, passes it to the sign-record API and
 * returns that API's Single response.
 */
package app.signin.net;

import com.edu.classroom.signin.api.IGetSignRecordApi;

import edu.drariza.signin.GetUserSignRecordRequest;
import edu.drariza.signin.GetUserSignRecordResponse;
import edu.drariza.signin.Scene;

import io.reactivex.Single;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.signin.repo.SignRecordRepository;

public final class SignRecordApiRepository implements SignRecordRepository {
    @Inject
    public SignRecordApiRepository() {
    }

    @Override
    @NotNull
    public Single<GetUserSignRecordResponse> getUserSignRecord(
        @NotNull String roomId,
        @NotNull Scene scene
    ) {
        GetUserSignRecordRequest request = new GetUserSignRecordRequest.Builder()
            .room_id(roomId)
            .scene(scene)
            .build();

        // The API object is looked up through the static provider on every call, not cached in
        // this instance.
        return IGetSignRecordApi.getSignRecordApiProvider.getApi().getSignRecord(request);
    }
}
