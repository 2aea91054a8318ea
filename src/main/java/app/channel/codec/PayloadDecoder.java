/*
 * Parses a Message's payload bytes as a ChannelMessage with the Wire adapter, as the middle step
 * of the protobuf poll pipeline.
 */
package app.channel.codec;

import com.squareup.wire.ProtoAdapter;

import edu.drariza.channel.ChannelMessage;
import edu.drariza.channel.Message;

import okio.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * protobuf消息解析器
 */
public final class PayloadDecoder extends Lambda<ChannelMessage> implements Function1<Message, ChannelMessage> {
    public static final PayloadDecoder INSTANCE = new PayloadDecoder();

    public PayloadDecoder() {
        super(1);
    }

    @Override
    public final ChannelMessage invoke(Message message) {
        try {
            ProtoAdapter<ChannelMessage> protoAdapter = ChannelMessage.ADAPTER;
            ByteString byteString = message.payload;
            Intrinsics.checkNotNullExpressionValue(byteString, "it.payload");
            return protoAdapter.decode(byteString);
        } catch (Throwable throwable) {
            // A decode failure such as an IOException propagates unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown whatever T is inferred
        // as.
        throw (T) thrown;
    }
}
