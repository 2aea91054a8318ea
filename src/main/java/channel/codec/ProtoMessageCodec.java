/*
 * Converts WsChannelMsg objects to and from the protobuf ChannelMessage2 form using Wire's
 * generated ADAPTER. encode copies each message field and each header into a builder and
 * serializes it. decode parses bytes, reads each field with a fallback for absent values, and
 * rebuilds a WsChannelMsg with the same fields. A message that is encoded and then decoded keeps
 * its values, except that a null payload or null strings come back empty.
 */
package channel.codec;

import channel.proto.ChannelMessage2;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public class ProtoMessageCodec implements MessageCodec {
    @Override
    public byte[] encode(WsChannelMsg msg) {
        // A null message yields null, not an empty byte array, so callers must check the result.
        if (msg == null) {
            return null;
        }
        ByteString byteString;
        // A null payload is sent as an empty ByteString so the payload field is still written.
        if (msg.getPayload() != null) {
            byteString = ByteString.of(msg.getPayload());
        } else {
            byteString = ByteString.EMPTY;
        }
        ChannelMessage2.Builder builder = new ChannelMessage2.Builder()
                .seqId(msg.getSeqId())
                .logId(msg.getLogId())
                .method(msg.getMethod())
                .payloadEncoding(msg.getPayloadEncoding())
                .payloadType(msg.getPayloadType())
                .payload(byteString)
                .service(msg.getService());
        List<WsChannelMsg.MsgHeader> headers = msg.getMsgHeaders();
        List<ChannelMessage2.ChannelHeader> pbHeaders = new ArrayList<>();
        // A null or empty header list leaves the builder's headers unset; headers are only
        // attached when at least one was converted.
        if (headers != null && headers.size() > 0) {
            for (WsChannelMsg.MsgHeader header : headers) {
                ChannelMessage2.ChannelHeader pbHeader = new ChannelMessage2.ChannelHeader
                        .Builder()
                        .key(header.getKey())
                        .value(header.getValue())
                        .build();
                pbHeaders.add(pbHeader);
            }
        }
        if (!pbHeaders.isEmpty()) {
            builder.headers(pbHeaders);
        }
        // Serialization happens only here, after every field and header is on the builder.
        return ChannelMessage2.ADAPTER.encode(builder.build());
    }

    @Override
    public WsChannelMsg decode(byte[] bytes) throws IOException {
        // Wire's adapter throws IOException when the bytes are not a valid ChannelMessage2, and
        // that exception propagates to the caller.
        ChannelMessage2 pb = ChannelMessage2.ADAPTER.decode(bytes);
        // Wire.get substitutes the given default when a field was absent, so each numeric field
        // ends up with ChannelMessage2's declared default instead of null.
        long message_id = Wire.get(pb.seqId, ChannelMessage2.DEFAULT_SEQ_ID);
        long headerValue = Wire.get(pb.logId, ChannelMessage2.DEFAULT_LOG_ID);
        // headerCount holds the service value and payloadCompress holds the method value; the
        // setters below write each one back to the same field it was read from.
        int headerCount = Wire.get(pb.service, ChannelMessage2.DEFAULT_SERVICE);
        int payloadCompress = Wire.get(pb.method, ChannelMessage2.DEFAULT_METHOD);
        List<ChannelMessage2.ChannelHeader> pbHeaders = Wire.get(pb.headers, Collections.<ChannelMessage2.ChannelHeader>emptyList());
        // Absent encoding or type strings decode to an empty string, never null.
        String pe = Wire.get(pb.payloadEncoding, "");
        String pf = Wire.get(pb.payloadType, "");
        // An absent payload falls back to DEFAULT_PAYLOAD and is copied out as a byte array, so
        // setPayload always receives a non-null array.
        byte[] data = Wire.get(pb.payload, ChannelMessage2.DEFAULT_PAYLOAD).toByteArray();

        WsChannelMsg msg = new WsChannelMsg();
        msg.setLogId(headerValue);
        msg.setSeqId(message_id);
        msg.setService(headerCount);
        msg.setMethod(payloadCompress);
        // Because of the emptyList fallback above, a message with no headers gets an empty list
        // rather than a null one.
        if (pbHeaders != null && pbHeaders.size() >= 0) {
            List<WsChannelMsg.MsgHeader> headerList = new ArrayList<>();
            for (ChannelMessage2.ChannelHeader pbHeader : pbHeaders) {
                WsChannelMsg.MsgHeader header = new WsChannelMsg.MsgHeader();
                // A missing key or value becomes an empty string on the decoded header.
                header.setKey(Wire.get(pbHeader.key, ""));
                header.setValue(Wire.get(pbHeader.value, ""));
                headerList.add(header);
            }
            msg.setMsgHeaders(headerList);
        }
        msg.setPayloadEncoding(pe);
        msg.setPayloadType(pf);
        msg.setPayload(data);
        return msg;
    }


}
