/*
 * Round-trips WsChannelMsg objects through a MessageCodec, encoding and then decoding them. The
 * first test fills every scalar field, the payload and one header, and expects each to come back
 * equal through the codec from CodecProvider. The second uses a ProtoMessageCodec built directly
 * and encodes an empty message: unset fields come back as empty defaults, and encoding null gives
 * null.
 */
package channel.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoMessageCodecTest {

    @Test
    public void frameRoundTripsThroughTheChannelCodec() throws Exception {
        WsChannelMsg msg = new WsChannelMsg();
        msg.setSeqId(42L);
        msg.setLogId(7L);
        msg.setService(9002);
        msg.setMethod(1);
        msg.setPayloadEncoding("pb");
        msg.setPayloadType("inbox");
        msg.setPayload(new byte[]{1, 2, 3});
        List<WsChannelMsg.MsgHeader> headers = new ArrayList<>();
        WsChannelMsg.MsgHeader header = new WsChannelMsg.MsgHeader();
        header.setKey("cmd");
        header.setValue("5");
        headers.add(header);
        msg.setMsgHeaders(headers);

        MessageCodec codec = CodecProvider.getCodec();
        // Only what the encoded form carries survives decode(encode(msg)), so a field the codec
        // dropped would come back at its default and fail its assertion below.
        WsChannelMsg back = codec.decode(codec.encode(msg));

        assertEquals(42L, back.getSeqId());
        assertEquals(7L, back.getLogId());
        assertEquals(9002, back.getService());
        assertEquals(1, back.getMethod());
        assertEquals("pb", back.getPayloadEncoding());
        assertEquals("inbox", back.getPayloadType());
        assertArrayEquals(new byte[]{1, 2, 3}, back.getPayload());
        assertEquals(1, back.getMsgHeaders().size());
        assertEquals("cmd", back.getMsgHeaders().get(0).getKey());
        assertEquals("5", back.getMsgHeaders().get(0).getValue());
    }

    @Test
    public void nullPayloadComesBackEmptyAndNullMessageEncodesToNull() throws Exception {
        WsChannelMsg msg = new WsChannelMsg();
        // Built directly instead of taken from CodecProvider, so this test pins ProtoMessageCodec
        // itself.
        MessageCodec codec = new ProtoMessageCodec();

        WsChannelMsg back = codec.decode(codec.encode(msg));

        // The payload, payload type and headers were never set, yet they read back as an empty
        // array, an empty string and an empty list rather than null.
        assertArrayEquals(new byte[0], back.getPayload());
        assertEquals("", back.getPayloadType());
        assertEquals(0, back.getMsgHeaders().size());
        // A null message encodes to null instead of throwing.
        assertNull(codec.encode(null));
    }
}
