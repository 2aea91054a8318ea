/*
 * Decodes JSON channel data with the shared Gson instance. decode turns one pushed message's bytes
 * into a ClassroomMessage, and decodeStream reads a whole long-poll body into a VigoPollResponse.
 * Field names come from the models' SerializedName keys. Both paths read text as UTF-8 and throw
 * on a null result.
 */
package app.channel.codec;

import app.channel.message.model.ClassroomMessage;
import app.channel.poll.model.VigoPollResponse;

import app.screenshot.GsonHolder;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

import k.i.u0.d0.g_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * 定义json编解码器，依赖于classroom相关定义
 */
public final class JsonMessageCodec implements MessageCodec {
    /**
     * 解码长消息推送
     *
     * @param bytes 长消息推送数据
     * @return ClassroomMessage
     */
    @Override
    @NotNull
    public ClassroomMessage decode(@NotNull byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "data");
        // The bytes are read as UTF-8 before Gson maps the JSON keys onto
        // ClassroomMessage's fields.
        Object fromJson = GsonHolder.INSTANCE.getGson().fromJson(new String(bytes, Charsets.UTF_8), ClassroomMessage.class);
        // Gson returns null for empty input, so an empty byte array ends here with an exception
        // instead of a null message.
        Intrinsics.checkNotNullExpressionValue(fromJson, "GsonUtil.gson.fromJson(S\u2026sroomMessage::class.java)");
        return (ClassroomMessage) fromJson;
    }

    /**
     * 解码http long poll response数据
     *
     * @param response 长链响应数据
     * @return VigoPollResponse
     */
    @Override
    @NotNull
    public VigoPollResponse decodeStream(@NotNull g_2 response) throws IOException {
        Intrinsics.checkParameterIsNotNull(response, "input");
        // The reader parses the input stream incrementally instead of first buffering it into a
        // String.
        JsonReader jsonReader = new JsonReader(new InputStreamReader(response.b(), Charsets.UTF_8));
        Object fromJson = GsonHolder.INSTANCE.getGson().fromJson(jsonReader, VigoPollResponse.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "GsonUtil.gson.fromJson(r\u2026PollResponse::class.java)");
        return (VigoPollResponse) fromJson;
    }

    @Override
    @NotNull
    public String getName() {
        // Resolves to "json" through the interface's Defaults helper.
        return Defaults.defaultName(this);
    }
}
