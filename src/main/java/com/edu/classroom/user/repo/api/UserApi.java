package com.edu.classroom.user.repo.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.student.list.GetUserListRequest;
import edu.drariza.student.list.GetUserListResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * The room's user list service: one page of the room's users (offset, limit) with the total count. No caller
 * shows its path; it is inferred from the room's other user paths (IUserApi's /classroom/room/v1/...).
 */
public interface UserApi {
    @POST("/classroom/room/v1/get_user_list/")
    @NotNull
    Single<GetUserListResponse> getUserList(@Body @NotNull GetUserListRequest request);
}
