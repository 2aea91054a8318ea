/*
 * Builds channel messages in protobuf form and runs them through each decoding route: the
 * long-poll chain of filter, payload decoder and transformer, the push codec for protobuf bytes,
 * and the JSON codec. The checks cover how string ids become numbers, which method names pass the
 * filter and what happens when an id is not numeric.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.channel.codec.ChannelMessageTransformer;
import app.channel.codec.JsonMessageCodec;
import app.channel.codec.MethodFilter;
import app.channel.codec.PayloadDecoder;
import app.channel.codec.ProtobufMessageCodec;
import app.channel.message.model.ClassroomMessage;

import edu.drariza.channel.ChannelMessage;
import edu.drariza.channel.Message;

import java.util.Arrays;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The long-poll pipeline of the protobuf codec: MethodFilter, PayloadDecoder, ChannelMessageTransformer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelMessageCodecTest {

    /**
     * Wraps an encoded ChannelMessage as the payload of a transport Message under the given method
     * name, with an empty trailing byte field.
     */
    private static Message wrap(String method, ChannelMessage channelMessage) {
        return new Message(method, ByteString.of(ChannelMessage.ADAPTER.encode(channelMessage)), ByteString.EMPTY);
    }

    @Test
    public void protoMessageBecomesClassroomMessageWithPayloadForDecoders() {
        ChannelMessage sent = new ChannelMessage.Builder()
                .msg_id("42").msg_type("fsm").payload(ByteString.encodeUtf8("state"))
                .room_id("7001").send_timestamp(1234L).push_type(ChannelMessage.PushType.PushByRoomId)
                .received_user_id_list(Arrays.asList("u1")).encoding_type(ChannelMessage.EncodingType.Proto)
                .need_ack(true).build();
        Message message = wrap("proto", sent);

        // The filter returns a boxed Boolean, and the proto method is let through.
        assertTrue((Boolean) MethodFilter.INSTANCE.invoke(message));
        // The decoder unwraps the payload into a ChannelMessage, and the transformer maps that
        // onto a ClassroomMessage.
        ClassroomMessage received = ChannelMessageTransformer.INSTANCE.invoke(PayloadDecoder.INSTANCE.invoke(message));

        // String ids in the proto become longs: msg_id "42" and room_id "7001" parse to 42L and
        // 7001L.
        assertEquals(42L, received.getMsgId());
        assertEquals("fsm", received.messageType());
        assertEquals(7001L, received.getRoomId());
        assertEquals(1234L, received.timestamp());
        assertEquals(ChannelMessage.PushType.PushByRoomId, received.getPushType());
        assertEquals(ChannelMessage.EncodingType.Proto, received.getEncodingType());
        assertTrue(received.getNeedAck());
        // The inner payload bytes are carried through untouched for later decoders.
        assertArrayEquals("state".getBytes(), received.payloadPb);
    }

    @Test
    public void pushedBytesDecodeThroughTheProtobufCodec() {
        ChannelMessage sent = new ChannelMessage.Builder().msg_id("5").msg_type("user_state")
                .payload(ByteString.encodeUtf8("p")).room_id("9").build();
        // The push codec takes the ChannelMessage bytes directly, with no transport Message around
        // them.
        ClassroomMessage received = new ProtobufMessageCodec().decode(ChannelMessage.ADAPTER.encode(sent));

        assertEquals("user_state", received.getMsgType());
        assertEquals(9L, received.getRoomId());
        assertArrayEquals("p".getBytes(), received.payloadPb);
    }

    @Test
    public void jsonPushMapsItsKeysOntoTheMessage() {
        // The JSON keys use the same snake_case names as the proto fields, and the ids here are
        // already numbers.
        ClassroomMessage received = new JsonMessageCodec()
                .decode("{\"msg_id\":3,\"msg_type\":\"fsm\",\"room_id\":8,\"need_ack\":true}".getBytes());

        assertEquals(3L, received.getMsgId());
        assertEquals("fsm", received.messageType());
        assertEquals(8L, received.getRoomId());
        assertTrue(received.getNeedAck());
    }

    @Test
    public void otherMethodsAreFilteredOut() {
        // A message under the method name JSON does not pass the filter.
        assertFalse((Boolean) MethodFilter.INSTANCE.invoke(wrap("JSON", new ChannelMessage.Builder().build())));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericMessageIdStopsTheConversion() {
        // A msg_id that cannot be parsed as a number throws rather than giving a default id.
        ChannelMessageTransformer.INSTANCE.invoke(new ChannelMessage.Builder().msg_id("abc").room_id("1").build());
    }
}
