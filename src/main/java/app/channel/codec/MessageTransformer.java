/*
 * Copies a protobuf ChannelMessage field by field into a ClassroomMessage. It converts the string
 * ids to longs and unboxes the timestamp and the ack flag.
 */
package app.channel.codec;

import app.channel.message.model.ClassroomMessage;

import edu.drariza.channel.ChannelMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTransformer {
    @NotNull
    public static final ClassroomMessage transform(@NotNull ChannelMessage channelMessage) {
        Intrinsics.checkParameterIsNotNull(channelMessage, "$this$transform");
        ClassroomMessage classroomMessage = new ClassroomMessage();
        String str = channelMessage.msg_id;
        Intrinsics.checkNotNullExpressionValue(str, "msg_id");
        // Long.parseLong throws NumberFormatException for a non-numeric id. For example, "1024"
        // becomes 1024L, while "" or "abc" aborts the whole conversion.
        classroomMessage.setMsgId(Long.parseLong(str));
        classroomMessage.setMsgType(channelMessage.msg_type);
        // Stores the raw payload bytes without decoding them.
        classroomMessage.payloadPb = channelMessage.payload.toByteArray();
        String str2 = channelMessage.room_id;
        Intrinsics.checkNotNullExpressionValue(str2, "room_id");
        classroomMessage.setRoomId(Long.parseLong(str2));
        Long l = channelMessage.send_timestamp;
        Intrinsics.checkNotNullExpressionValue(l, "send_timestamp");
        classroomMessage.setSendTimestamp(l.longValue());
        // Like msg_type, the push type, recipient lists and encoding type are copied as they are,
        // with no null check, unlike msg_id, room_id, send_timestamp and need_ack.
        classroomMessage.setPushType(channelMessage.push_type);
        classroomMessage.setReceivedUserIdList(channelMessage.received_user_id_list);
        classroomMessage.setReceivedDeviceIdList(channelMessage.received_device_id_list);
        classroomMessage.setEncodingType(channelMessage.encoding_type);
        Boolean bool = channelMessage.need_ack;
        Intrinsics.checkNotNullExpressionValue(bool, "need_ack");
        classroomMessage.setNeedAck(bool.booleanValue());
        return classroomMessage;
    }
}
