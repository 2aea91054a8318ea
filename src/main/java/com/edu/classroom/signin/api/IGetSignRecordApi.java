/*
 * Declares one POST endpoint that fetches a user's sign-in record as a Single, marked @Retry(2),
 * plus a provider singleton that builds the implementation from the ClassroomConfig network
 * client.
 */
package com.edu.classroom.signin.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.signin.GetUserSignRecordRequest;
import edu.drariza.signin.GetUserSignRecordResponse;

import io.reactivex.Single;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

public interface IGetSignRecordApi {
    GetSignRecordApiProvider getSignRecordApiProvider = GetSignRecordApiProvider.INSTANCE;

    @POST("/classroom/tools/sign/v1/user_sign_record/")
    @Retry(2)
    @NotNull
    Single<GetUserSignRecordResponse> getSignRecord(@Body @NotNull GetUserSignRecordRequest getSignRecordRequest);

    final class GetSignRecordApiProvider {
        public static final GetSignRecordApiProvider INSTANCE = new GetSignRecordApiProvider();

        @NotNull
        public final IGetSignRecordApi getApi() {
            // Nothing is cached; each getApi() call fetches the config instance and client anew
            // and asks that client to create the interface.
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IGetSignRecordApi.class);
        }
    }
}
