// Stands in for com.bytedance.common.wschannel.model.WsChannelMsg, the message of the websocket channel SDK (no
// registry serves it). A plain holder with the members the app reads and sets: the frame fields that
// channel.codec.ProtoMessageCodec maps to ChannelMessage2, its string headers, and the builder the push service
// fills under its shrunk names (b: c(int) channel id, b(int) service, a(int) method, a(byte[]) payload,
// b(String) payload encoding, a(String) payload type, b(long) seq id, a(String, String) header, a() build).
package com.bytedance.common.wschannel.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WsChannelMsg {
    private int channelId;
    private long seqId;
    private long logId;
    private int service;
    private int method;
    private String payloadEncoding;
    private String payloadType;
    private byte[] payload;
    private List<MsgHeader> msgHeaders = new ArrayList<>();

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    public void setPayloadEncoding(String payloadEncoding) {
        this.payloadEncoding = payloadEncoding;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public List<MsgHeader> getMsgHeaders() {
        return msgHeaders;
    }

    public void setMsgHeaders(List<MsgHeader> msgHeaders) {
        this.msgHeaders = msgHeaders;
    }

    @Override
    public String toString() {
        return "WsChannelMsg{channelId=" + channelId + ", seqId=" + seqId + ", logId=" + logId + ", service=" + service
                + ", method=" + method + ", payloadEncoding=" + payloadEncoding + ", payloadType=" + payloadType
                + ", headers=" + msgHeaders + ", payload=" + (payload == null ? "null" : payload.length + " bytes") + "}";
    }

    public static class MsgHeader {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MsgHeader)) return false;
            MsgHeader other = (MsgHeader) o;
            return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{key, value});
        }
    }

    /** The SDK's builder, under its shrunk name and method names. */
    public static class b {
        private final WsChannelMsg msg = new WsChannelMsg();

        public b c(int channelId) {
            msg.channelId = channelId;
            return this;
        }

        public b b(int service) {
            msg.service = service;
            return this;
        }

        public b a(int method) {
            msg.method = method;
            return this;
        }

        public b a(byte[] payload) {
            msg.payload = payload;
            return this;
        }

        public b b(String payloadEncoding) {
            msg.payloadEncoding = payloadEncoding;
            return this;
        }

        public b a(String payloadType) {
            msg.payloadType = payloadType;
            return this;
        }

        public b b(long seqId) {
            msg.seqId = seqId;
            return this;
        }

        public b a(String key, String value) {
            MsgHeader header = new MsgHeader();
            header.key = key;
            header.value = value;
            msg.msgHeaders.add(header);
            return this;
        }

        public WsChannelMsg a() {
            return msg;
        }
    }
}
