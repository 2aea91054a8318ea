package app.channel.message.model;

import com.google.gson.annotations.SerializedName;

import edu.drariza.channel.ChannelMessage;

import java.util.List;

/**
 * One message of the classroom channel as the app handles it: built by the codecs (ProtobufMessageCodec
 * from a ChannelMessage, JsonMessageCodec by the JSON keys), dispatched by its type, and decoded by the
 * type's decoder from payloadPb. The dispatcher writes the sequence fields back after decoding; the
 * quality monitor reads the rest for its acks.
 */
public class ClassroomMessage {
    @SerializedName(value = "msg_id")
    private long msgId;
    @SerializedName(value = "msg_type")
    private String msgType;
    /**
     * The payload bytes of the message (a proto of its type), as every decoder reads them.
     */
    public byte[] payloadPb;
    @SerializedName(value = "room_id")
    private long roomId;
    @SerializedName(value = "send_timestamp")
    private long sendTimestamp;
    @SerializedName(value = "push_type")
    private ChannelMessage.PushType pushType;
    @SerializedName(value = "received_user_id_list")
    private List<String> receivedUserIdList;
    @SerializedName(value = "received_device_id_list")
    private List<String> receivedDeviceIdList;
    @SerializedName(value = "encoding_type")
    private ChannelMessage.EncodingType encodingType;
    @SerializedName(value = "need_ack")
    private boolean needAck;
    private int channelType;
    private long sendTimeMs;
    private long receiveNtpTimeMs;
    private boolean ntpError;
    private long fsmVersion;
    private long userStateVersion;
    private long baseVersion;
    /**
     * Written by the dispatcher from a decoded Fsm (seqId, updateTime) or UserState (userStateSeqId,
     * updateTime).
     */
    public long seqId;
    public long userStateSeqId;
    public long updateTime;

    public String messageType() {
        return msgType;
    }

    public long seqId() {
        return seqId;
    }

    public long timestamp() {
        return sendTimestamp;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public ChannelMessage.PushType getPushType() {
        return pushType;
    }

    public void setPushType(ChannelMessage.PushType pushType) {
        this.pushType = pushType;
    }

    public List<String> getReceivedUserIdList() {
        return receivedUserIdList;
    }

    public void setReceivedUserIdList(List<String> receivedUserIdList) {
        this.receivedUserIdList = receivedUserIdList;
    }

    public List<String> getReceivedDeviceIdList() {
        return receivedDeviceIdList;
    }

    public void setReceivedDeviceIdList(List<String> receivedDeviceIdList) {
        this.receivedDeviceIdList = receivedDeviceIdList;
    }

    public ChannelMessage.EncodingType getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(ChannelMessage.EncodingType encodingType) {
        this.encodingType = encodingType;
    }

    public boolean getNeedAck() {
        return needAck;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getSendTimeMs() {
        return sendTimeMs;
    }

    public long getReceiveNtpTimeMs() {
        return receiveNtpTimeMs;
    }

    public boolean getNtpError() {
        return ntpError;
    }

    public long getFsmVersion() {
        return fsmVersion;
    }

    public long getUserStateVersion() {
        return userStateVersion;
    }

    public long getBaseVersion() {
        return baseVersion;
    }
}
