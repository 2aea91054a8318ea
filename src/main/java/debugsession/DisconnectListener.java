/*
 * Callback taking the WebSocketListener that disconnected and a code; DebugSocketClient implements
 * it to remove that socket and schedule a reconnect.
 */
package debugsession;

import org.jetbrains.annotations.NotNull;

import okhttp3.WebSocketListener;

public interface DisconnectListener {
    CompanionObject Companion = CompanionObject.instance;

    void onDisconnected(@NotNull WebSocketListener listener, int code);

    final class CompanionObject {
        public static final CompanionObject instance = new CompanionObject();
    }
}
