package app.channel.codec;

import app.channel.message.model.ClassroomMessage;
import app.channel.poll.model.VigoPollResponse;

import java.io.IOException;

import k.i.u0.d0.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * 定义消息数据编解码器
 */
public interface MessageCodec {

    /**
     * 解码长消息推送
     *
     * @param bytes 长消息推送数据
     * @return ClassroomMessage
     */
    @NotNull
    ClassroomMessage decode(@NotNull byte[] bytes);
    /**
     * 解码http long poll response数据
     *
     * @param response 长链响应数据
     * @return VigoPollResponse
     */
    @NotNull
    VigoPollResponse decodeStream(@NotNull g_2 response) throws IOException;

    /**
     * Identifies the wire format; the implementations shown return "json" or "protobuf".
     */
    @NotNull String getName();

    final class Defaults {
        @NotNull
        public static String defaultName(MessageCodec codec) {
            // The codec argument is ignored, so every codec delegating here reports "json".
            return "json";
        }
    }
}
