package debugsession;

import org.jetbrains.annotations.NotNull;

import s.i0;

public interface DisconnectListener {
    CompanionObject Companion = CompanionObject.instance;

    /**
     * DebugSocketClient matches the first argument against its open sockets to pick the URL to
     * reconnect.
     */
    void onDisconnected(@NotNull i0 listener, int code);

    final class CompanionObject {
        public static final CompanionObject instance = new CompanionObject();
    }
}
