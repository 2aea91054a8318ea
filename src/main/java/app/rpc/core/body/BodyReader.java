package app.rpc.core.body;

import java.lang.reflect.Type;

import app.rpc.transport.BodySource;
import app.sdk.rpc.serialize.Deserializer;

/**
 * A response body of one format: subclasses read it into the declared type.
 */
public abstract class BodyReader implements Deserializer {
    public final BodySource bodySource;
    public final Type type;

    public BodyReader(BodySource bodySource, Type type) {
        this.bodySource = bodySource;
        this.type = type;
    }

    public abstract Object read(BodySource bs, Type type) throws Exception;

    @Override
    public Object deserialize() throws Exception {
        return read(bodySource, type);
    }
}
