/*
 * Contract for fetching one page of the room's user list as an Rx Single.
 */
package app.di.userlist;

import edu.drariza.student.list.GetUserListResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface UserListApi {
    @NotNull
    Single<GetUserListResponse> getUserList(int offset, int limit);
}
