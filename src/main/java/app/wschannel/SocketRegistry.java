/*
 * Process-wide static tables keyed by channel id: one holds each channel's ConnectionState, the
 * other the SocketState reported for it. ConcurrentHashMap lets threads put, get and remove
 * without extra locking, but it rejects null keys and values.
 */
package app.wschannel;

import com.bytedance.common.wschannel.model.SocketState;

import channel.connection.ConnectionState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SocketRegistry {

    public static Map<Integer, ConnectionState> channelStates = new ConcurrentHashMap<>();

    public static Map<Integer, SocketState> socketStates = new ConcurrentHashMap<>();

    public static SocketState getSocketState(int channelId) {
        return socketStates.get(channelId);
    }

    public static boolean isChannelConnected(int channelId) {
        // An unknown id yields null, which compares unequal to CONNECTED, so it reads as not
        // connected.
        return channelStates.get(channelId) == ConnectionState.CONNECTED;
    }


    public static void removeChannelState(int channelId) {
        channelStates.remove(channelId);
    }

    public static void removeSocketState(int channelId) {
        socketStates.remove(channelId);
    }

    public static void putSocketState(SocketState socketState) {
        // Null states are dropped silently. The key comes from the state's own channel id, so a
        // newer state replaces the older one for that channel.
        if (socketState == null) {
            return;
        }
        socketStates.put(socketState.getChannelId(), socketState);
    }

    /**
     * Returns the live map itself, so callers see later updates and can change it.
     */
    public static Map<Integer, SocketState> getSocketStates() {
        return socketStates;
    }

    public static void putChannelState(int channelId, ConnectionState channelState){
        channelStates.put(channelId, channelState);
    }

}
