/*
 * Declares one endpoint that posts a GetUserLantaNiaRequest and returns the user's dark-room
 * response as a Single. A nested holder's getDarkApi asks the network client of the
 * ClassroomConfig singleton to create an implementation.
 */
package com.edu.classroom.tools.dark.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import classroom.config.ClassroomConfig;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.dark.GetUserLantaNiaRequest;
import edu.drariza.dark.GetUserLantaNiaResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IDarkApi {

    final class DarkApiHolder {
        public static final DarkApiHolder INSTANCE = new DarkApiHolder();

        @NotNull
        public final IDarkApi getDarkApi() {
            // This calls create on every invocation; the holder keeps no instance of its own.
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IDarkApi.class);
        }

    }

    /**
     * IDarkApi.holder refers to the same object as DarkApiHolder.INSTANCE.
     */
    public static final DarkApiHolder holder = DarkApiHolder.INSTANCE;

    @NotNull
    @POST("/classroom/tools/dark_room/v1/get_user_dark_room/")
    @Retry(2)
    Single<GetUserLantaNiaResponse> reuestDarkState(@Body @NotNull GetUserLantaNiaRequest request);

}
