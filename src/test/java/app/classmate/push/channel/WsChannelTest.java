/*
 * Drives one inbox push end to end. A payload is serialized into a channel message and framed by
 * the codec. A one-shot local websocket server on a background thread serves that frame. WsChannel
 * connects to the server and logs in, and the test pumps the main looper until the listener
 * registered on InboxProcessor gets the decoded payload. The finally block logs out and removes
 * the listener so neither carries into later tests.
 */
package app.classmate.push.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import channel.codec.ProtoMessageCodec;
import inbox.InboxProcessor;
import lib.rpc.core.meta.RequestMeta;

@RunWith(RobolectricTestRunner.class)
public class WsChannelTest {

    @Test
    public void aFramesInboxPayloadReachesTheInboxListeners() throws Exception {
        // A class-start push (type 85), as the inbox scan carries it; index -1 is delivered at once.
        PB_InboxPayload$InboxPayload payload = new PB_InboxPayload$InboxPayload();
        payload.type = 85;
        payload.subType = 1;
        payload.index = -1L;
        WsChannelMsg msg = new WsChannelMsg();
        msg.setPayloadEncoding("pb");
        // The payload travels as protobuf bytes, matching the "pb" encoding declared on the
        // message.
        msg.setPayload(new WireSerializeFactory().getSerializer(payload, RequestMeta.PB).serialize());
        // The codec output becomes the body of the websocket frame; serveOneFrame sends it as a
        // single binary frame.
        byte[] frame = new ProtoMessageCodec().encode(msg);

        List<PB_InboxPayload$InboxPayload> received = new ArrayList<>();
        OnPersistentConnMsgListener listener = received::add;
        InboxProcessor.INSTANCE.addListener(listener);
        // Port 0 lets the system pick a free port, the backlog is 1 and the server listens on
        // loopback only; the chosen port is read back into the URL.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread socketServer = new Thread(() -> serveOneFrame(server, frame));
            socketServer.start();
            WsChannel.INSTANCE.connect("did-1", "ws://127.0.0.1:" + server.getLocalPort() + "/ws/v2");
            WsChannel.INSTANCE.login("did-1");
            // Polls at most 100 times 30 ms, about 3 s. The main looper is idled on each pass so
            // that anything posted to it runs.
            for (int i = 0; i < 100 && received.isEmpty(); i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, received.size());
            assertEquals(85, received.get(0).type);
            assertEquals(1, received.get(0).subType);
        } finally {
            WsChannel.INSTANCE.logout();
            InboxProcessor.INSTANCE.removeListener(listener);
        }
    }

    /** A websocket server's least: the handshake, then one binary frame. */
    private static void serveOneFrame(ServerSocket server, byte[] frame) {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // Reads the HTTP upgrade request byte by byte until the blank line that ends its
            // headers.
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                head.write(in.read());
            }
            // Case-insensitive match of the client's handshake key header.
            Matcher key = Pattern.compile("(?i)Sec-WebSocket-Key: *(\\S+)").matcher(head.toString("ISO-8859-1"));
            key.find();
            // The accept value is the base64 SHA-1 of the key joined with the fixed websocket
            // GUID, as the handshake requires; a wrong value makes the client reject the upgrade.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(
                    (key.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            // 0x82 sets the final-fragment bit together with the binary opcode. A single unmasked
            // length byte only works for payloads under 126 bytes.
            out.write(new byte[]{(byte) 0x82, (byte) frame.length});
            out.write(frame);
            out.flush();
            // Blocks until the client sends or closes, which keeps the socket open while the frame
            // is being processed.
            in.read();
        } catch (Exception ignored) {
        }
    }
}
