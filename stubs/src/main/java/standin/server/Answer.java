// One answer of the stand-in server (StandInServer): a status, a content type and a body: a PB message
// as the project's WireSerializeFactory writes it, JSON, or plain bytes.
package standin.server;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import app.sdk.rpc.serialize.Serializer;
import lib.rpc.core.meta.RequestMeta;

public final class Answer {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;

    private Answer(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Answer pb(Object message) throws Exception {
        Serializer serializer = new WireSerializeFactory().getSerializer(message, RequestMeta.PB);
        return new Answer(200, serializer.getContentType(), serializer.serialize());
    }

    /** A Gson tree or an object that Gson writes. */
    public static Answer json(Object value) {
        return new Answer(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Answer bytes(String contentType, byte[] body) {
        return new Answer(200, contentType, body);
    }

    public static Answer status(int status) {
        return new Answer(status, null, new byte[0]);
    }
}
