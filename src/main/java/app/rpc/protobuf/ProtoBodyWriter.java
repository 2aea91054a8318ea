/*
 * Turns a request body into protobuf bytes with the Wire adapter for the body's runtime class.
 */
package app.rpc.protobuf;

import com.squareup.wire.ProtoAdapter;

import app.rpc.core.body.BodyWriter;
import lib.rpc.core.meta.RequestMeta;
import app.rpc.wire.ProtoCache;

public class ProtoBodyWriter extends BodyWriter {

    public ProtoBodyWriter(Object body, RequestMeta meta) {
        super(body, meta);
    }

    @Override
    public byte[] write(Object body, String contentType) throws Exception {
        // 注意，是 body class 而非声明的 class
        ProtoAdapter adapter = ProtoCache.getAdapter(body.getClass());
        try {
            byte[] sendB = adapter.encode(body);
            return sendB;
        } finally {
            // The cache from ProtoCache.getCache() is cleared after every encode, whether or not
            // encoding threw.
            ProtoCache.getCache().clear();
        }

    }


}
