/*
 * Declares a GET call that fetches board messages for playback from a URL the caller gives. A
 * nested class with a static initializer holds timeout setup. An interface field ties loading that
 * class to initialization of this interface.
 */
package com.edu.classroom.message.repo.fetcher.api;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Url;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import io.reactivex.Single;

import core.net.http.client.context.config.RequestConfig;
import core.net.request.options.RequestTimeouts;
import core.net.retrofit.body.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface PlaybackBoardApi {
    // Touches the timeout config so its static setup runs when this interface initializes.
    boolean timeoutConfigReady = initTimeoutConfig();

    /**
     * Reading the instance field forces BoardTimeoutConfig to load, which runs its static block
     * once.
     */
    static boolean initTimeoutConfig() {
        BoardTimeoutConfig config = BoardTimeoutConfig.instance;
        return true;
    }

    final class BoardTimeoutConfig {
        public static final BoardTimeoutConfig instance = new BoardTimeoutConfig();

        static {
            // Assigns 3000L to the connect, read and write timeout fields of a new
            // RequestTimeouts.
            RequestConfig config = new RequestTimeouts();
            config.connectTimeout = 3000L;
            config.readTimeout = 3000L;
            config.writeTimeout = 3000L;
        }
    }

    @GET
    @Retry(1)
    @NotNull
    Single<ResponseBody> getBoardMessages(
            @Url @NotNull String url,
            @ExtraInfo @NotNull Object extraInfo,
            @AddCommonParam boolean addCommonParams
    );

}
