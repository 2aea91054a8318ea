package rpc.core.serialization;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import app.rpc.transport.BodySource;
import app.sdk.rpc.serialize.SerializeFactory;
import lib.rpc.core.meta.RequestMeta;

/**
 * The RPC core's body formats for a body that came some other way than an RPC response (the binary
 * body of an inbox push): getConverter gives the serialize factory of a format, wrapBytes a body
 * source over the bytes for its deserializer. ServiceFactory.getCharsetUtils hands it out.
 */
public final class CharsetUtils {
    private final SerializeFactory pb;

    public CharsetUtils(@NotNull SerializeFactory pb) {
        this.pb = pb;
    }

    /**
     * The core reads PB bodies only; another format has no factory here.
     */
    public final SerializeFactory getConverter(@NotNull RequestMeta meta) {
        if (meta != pb.getSerializeType()) {
            throw new IllegalArgumentException("no converter for " + meta);
        }
        return pb;
    }

    @NotNull
    public final BodySource wrapBytes(final byte[] bytes, @NotNull RequestMeta meta) {
        final byte[] body = bytes != null ? bytes : new byte[0];
        final String contentType = meta == RequestMeta.PB ? "application/x-protobuf" : "application/json";
        return new BodySource() {
            @Override
            public String getContentType() {
                return contentType;
            }

            @Override
            public InputStream openStream() {
                return new ByteArrayInputStream(body);
            }

            @Override
            public long getContentLength() {
                return body.length;
            }
        };
    }
}
