/*
 * Decodes a protobuf body with the Wire ProtoAdapter that ProtoCache returns for the target type.
 */
package app.rpc.protobuf;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import app.rpc.core.body.BodyReader;
import app.rpc.transport.BodySource;
import app.rpc.core.util.RpcStrings;
import app.rpc.wire.ProtoCache;

public class ProtoBodyReader extends BodyReader {

    public ProtoBodyReader(BodySource bodySource, Type type) {
        super(bodySource, type);
    }

    @Override
    public Object read(BodySource bs, Type type) throws Exception {
        // The type is cast to Class, so the target must be a plain class and not a parameterised
        // type.
        ProtoAdapter adapter = ProtoCache.getAdapter((Class) type);
        InputStream is = bs.openStream();
        try {
            return adapter.decode(is);
        } catch (IOException e) {
            // Decode IOExceptions are rethrown unchecked, so callers see a RuntimeException rather
            // than an IOException.
            throw new RuntimeException(e);
        } finally {
            // The stream is closed quietly whether decoding succeeds or throws.
            RpcStrings.closeQuietly(is);
        }

    }

}
