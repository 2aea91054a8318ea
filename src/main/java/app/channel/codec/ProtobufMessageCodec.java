/*
 * Decodes protobuf channel data. decode parses one pushed ChannelMessage and converts it with
 * MessageTransformer. decodeStream parses a Response, runs its messages through MethodFilter,
 * PayloadDecoder and ChannelMessageTransformer in that order, and copies the cursor, fetch
 * interval and server time into a PollSchedule.
 */
package app.channel.codec;

import app.channel.message.model.ClassroomMessage;
import app.channel.poll.model.PollSchedule;
import app.channel.poll.model.VigoPollResponse;

import edu.drariza.channel.ChannelMessage;
import edu.drariza.channel.Message;
import edu.drariza.channel.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import k.i.u0.d0.g_2;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

/**
 * 定义protobuf编解码器，依赖Response，MessageTransformer的定义
 */
public final class ProtobufMessageCodec implements MessageCodec {
    /**
     * 解码长消息推送
     *
     * @param bytes 长消息推送数据
     * @return ClassroomMessage
     */
    @Override
    @NotNull
    public ClassroomMessage decode(@NotNull byte[] bytes) {
        try {
            Intrinsics.checkParameterIsNotNull(bytes, "data");
            ChannelMessage channelMessage = ChannelMessage.ADAPTER.decode(bytes);
            Intrinsics.checkNotNullExpressionValue(channelMessage, "channelMessage");
            return MessageTransformer.transform(channelMessage);
        } catch (Throwable throwable) {
            // Lets decoding or conversion exceptions through unchanged, even though decode
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * 解码http long poll response数据
     *
     * @param responseBody 长链响应数据
     * @return VigoPollResponse
     */
    @Override
    @NotNull
    public VigoPollResponse decodeStream(@NotNull g_2 responseBody) throws IOException {
        Intrinsics.checkParameterIsNotNull(responseBody, "input");
        InputStream inputStream = responseBody.b();
        Intrinsics.checkNotNullExpressionValue(inputStream, "input.`in`()");
        // Reads the entire stream as a single Response message.
        Response response = Response.ADAPTER.decode(inputStream);
        List<Message> responseMessages = response.messages;
        Intrinsics.checkNotNullExpressionValue(responseMessages, "response.messages");
        // The sequence is lazy, so filtering, payload decoding and conversion run per element only
        // when toList drains it. One bad payload fails the whole poll response, and an empty list
        // yields an empty result.
        List<ClassroomMessage> messages = SequencesKt.toList(SequencesKt.map(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((Iterable) responseMessages), MethodFilter.INSTANCE), PayloadDecoder.INSTANCE), ChannelMessageTransformer.INSTANCE));
        // Only messages, internalExt and pollSchedule are set, so statusCode keeps 0, isSuccess()
        // reports true, and evExtra stays null.
        VigoPollResponse vigoPollResponse = new VigoPollResponse();
        vigoPollResponse.setMessages(messages);
        vigoPollResponse.setInternalExt(response.internal_ext);
        PollSchedule pollSchedule = new PollSchedule();
        pollSchedule.setCursor(response.cursor);
        // The Long is narrowed with an int cast, which keeps only its low 32 bits.
        pollSchedule.setFetchInterval((int) response.fetch_interval.longValue());
        Long l = response.now;
        Intrinsics.checkNotNullExpressionValue(l, "response.now");
        pollSchedule.setServerTime(l.longValue());
        vigoPollResponse.setPollSchedule(pollSchedule);
        return vigoPollResponse;
    }

    @Override
    @NotNull
    public String getName() {
        // Fixed codec name, distinct from the JSON codec's "json".
        return "protobuf";
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
