/*
 * Source of a user's sign-in record for a given room and scene, delivered as an RxJava Single.
 */
package app.signin.repo;

import edu.drariza.signin.GetUserSignRecordResponse;
import edu.drariza.signin.Scene;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SignRecordRepository {
    @NotNull
    Single<GetUserSignRecordResponse> getUserSignRecord(
        @NotNull String roomId, @NotNull Scene scene);
}
