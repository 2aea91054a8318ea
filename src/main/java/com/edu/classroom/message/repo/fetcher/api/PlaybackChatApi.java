/*
 * Declares a GET call that fetches chat messages for playback from a caller-supplied URL, carrying
 * @Retry(1). A nested class sets up timeouts in its static block, and an interface field triggers
 * it when this interface is initialized.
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

public interface PlaybackChatApi {
    // Touches the timeout config so its static setup runs when this interface initializes.
    boolean timeoutConfigReady = initTimeoutConfig();

    /**
     * Reading ChatTimeoutConfig.instance loads that class, so its static block runs once.
     */
    static boolean initTimeoutConfig() {
        ChatTimeoutConfig config = ChatTimeoutConfig.instance;
        return true;
    }

    @GET
    @Retry(1)
    @NotNull
    Single<ResponseBody> getChatMessages(
            @Url @NotNull String url,
            @ExtraInfo @NotNull Object extraInfo,
            @AddCommonParam boolean addCommonParams
    );

    final class ChatTimeoutConfig {
        public static final ChatTimeoutConfig instance = new ChatTimeoutConfig();
        static {
            // Sets connect, read and write timeouts to 3000L on a new RequestTimeouts.
            RequestConfig config = new RequestTimeouts();
            config.connectTimeout = 3000L;
            config.readTimeout = 3000L;
            config.writeTimeout = 3000L;
        }
    }

}
