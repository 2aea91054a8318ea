/*
 * Declares one POST endpoint that uploads room data, marked @Retry(2) and returning a Single,
 * together with a stateless provider whose getApi() asks the current ClassroomConfig's network
 * client for an implementation.
 */
package com.edu.classroom.room.statistics;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.room.RoomDataUploadRequest;
import edu.drariza.room.RoomDataUploadResponse;

import io.reactivex.Single;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

public interface IUpdateRoomDataApi {
    /**
     * Implicitly static and final, it points at the provider's INSTANCE, so callers reach getApi()
     * through the interface without creating a provider.
     */
    UpdateRoomDataApiProvider updateRoomDataApiProvider = UpdateRoomDataApiProvider.INSTANCE;

    @POST("/classroom/tools/room_data/v1/upload/")
    @Retry(2)
    @NotNull
    Single<RoomDataUploadResponse> uploadRoomData(@Body @NotNull RoomDataUploadRequest getSignRecordRequest);

    final class UpdateRoomDataApiProvider {
        public static final UpdateRoomDataApiProvider INSTANCE = new UpdateRoomDataApiProvider();

        @NotNull
        public final IUpdateRoomDataApi getApi() {
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IUpdateRoomDataApi.class);
        }
    }
}
