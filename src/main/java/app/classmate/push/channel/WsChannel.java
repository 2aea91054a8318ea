package app.classmate.push.channel;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import app.wschannel.callback.WsChannelListener;
import channel.codec.MessageCodec;
import channel.codec.ProtoMessageCodec;
import inbox.InboxProcessor;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;
import rpc.core.serialization.CharsetUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The push service's persistent connection: one websocket to the url that initWs gives, kept for the device
 * id of the signed-in user. Frames are channel messages encoded by channel.codec.ProtoMessageCodec, each
 * carrying an inbox payload that goes on to InboxProcessor.
 */
public final class WsChannel {
    @NotNull
    public static final WsChannel INSTANCE = new WsChannel();

    private final OkHttpClient client = new OkHttpClient();
    private final MessageCodec codec = new ProtoMessageCodec();
    @Nullable
    private volatile WebSocket socket;
    private volatile boolean connected;
    @Nullable
    private String url;
    @Nullable
    private String did;

    /**
     * Opens the socket once; a second call while a socket exists changes nothing.
     */
    public synchronized void connect(@Nullable String did, @NotNull String url) {
        this.did = did;
        this.url = url;
        if (socket == null) {
            open();
        }
    }

    /**
     * A new user reconnects with its device id, on the url of the last connect.
     */
    public synchronized void login(@Nullable String did) {
        this.did = did;
        if (url != null) {
            close();
            open();
        }
    }

    public synchronized void logout() {
        close();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The listener hears at once whether the socket queued the frame.
     */
    public void send(@NotNull WsChannelMsg msg, @NotNull WsChannelListener listener) {
        WebSocket current = socket;
        boolean queued = current != null && connected && current.send(ByteString.of(codec.encode(msg)));
        listener.onMessage(msg, queued);
    }

    private void open() {
        Logger.i("WsChannel", "connect " + url + ", did: " + did);
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (WsChannel.this) {
                    connected = webSocket == socket;
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                try {
                    WsChannelMsg msg = codec.decode(bytes.toByteArray());
                    Logger.d("WsChannel", "receive " + msg);
                    // The frame's payload is an inbox payload (PB), handled as a scanned one is.
                    CharsetUtils pb = ServiceFactory.getCharsetUtils();
                    InboxProcessor.onReceiveInbox((PB_InboxPayload$InboxPayload) pb.getConverter(RequestMeta.PB)
                            .getDeserializer(pb.wrapBytes(msg.getPayload(), RequestMeta.PB), PB_InboxPayload$InboxPayload.class).deserialize());
                } catch (Exception e) {
                    Logger.e("WsChannel", "undecodable frame", e);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                drop(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                Logger.i("WsChannel", "connection failed: " + t);
                drop(webSocket);
            }
        });
    }

    private synchronized void drop(WebSocket webSocket) {
        if (webSocket == socket) {
            socket = null;
            connected = false;
        }
    }

    private void close() {
        WebSocket current = socket;
        socket = null;
        connected = false;
        if (current != null) {
            current.close(1000, "logout");
        }
    }
}
