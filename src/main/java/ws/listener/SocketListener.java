/*
 * Callbacks for socket state changes, with a state declared non-null, and for incoming messages
 * whose byte payload may be null.
 */
package ws.listener;

import com.bytedance.common.wschannel.model.SocketState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SocketListener {
    void onSocketStateChanged(@NotNull SocketState state);

    void onMessage(int socketType, @Nullable byte[] bytes);
}
