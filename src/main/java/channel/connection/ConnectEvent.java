/*
 * Immutable pairing of a connection state with the channel id it applies to; both fields are
 * final, set once by the constructor, and the state is declared non-null.
 */
package channel.connection;

import androidx.annotation.NonNull;

public class ConnectEvent {

    public final ConnectionState connectionState;

    public final int channelId;

    public ConnectEvent(@NonNull ConnectionState connectionState, int channelId) {
        this.connectionState = connectionState;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "ConnectEvent{" +
                "connectionState=" + connectionState +
                ", mChannelId=" + channelId +
                '}';
    }
}
