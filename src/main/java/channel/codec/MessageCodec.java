/*
 * Converts channel messages to bytes and back for sending over the connection.
 */
package channel.codec;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.io.IOException;

public interface MessageCodec {

    byte[] encode(WsChannelMsg msg);

    WsChannelMsg decode(byte[] bytes) throws IOException;
}
