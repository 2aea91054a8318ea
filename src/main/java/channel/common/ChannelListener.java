/*
 * Receives decoded channel messages and connection events; either argument may be null.
 */
package channel.common;

import channel.connection.ConnectEvent;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface ChannelListener {
    void onChannelMessage(@Nullable WsChannelMsg msg);

    void onConnectionEvent(@Nullable ConnectEvent state, @Nullable JSONObject extra);
}
