/*
 * Adapts MessageTransformer.transform into a one-argument Kotlin function, so the protobuf codec
 * can use it as the last map step over decoded channel messages.
 */
package app.channel.codec;

import app.channel.message.model.ClassroomMessage;

import edu.drariza.channel.ChannelMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 将ChannelMessage转换为ClassroomMessage
 */
public final class ChannelMessageTransformer extends Lambda<ClassroomMessage> implements Function1<ChannelMessage, ClassroomMessage> {
    /**
     * Stateless shared instance that is passed directly to sequence map calls.
     */
    public static final ChannelMessageTransformer INSTANCE = new ChannelMessageTransformer();

    public ChannelMessageTransformer() {
        super(1);
    }

    @Override
    @NotNull
    public final ClassroomMessage invoke(ChannelMessage channelMessage) {
        // Throws at once if the sequence yields a null element, before any field is read.
        Intrinsics.checkNotNullExpressionValue(channelMessage, "it");
        return MessageTransformer.transform(channelMessage);
    }
}
