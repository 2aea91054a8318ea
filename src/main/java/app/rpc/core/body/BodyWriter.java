/*
 * Keeps a request body and its RequestMeta, picks the content type from the meta, and has
 * serialize hand both to the subclass's write.
 */
package app.rpc.core.body;

import app.sdk.rpc.serialize.Serializer;
import lib.rpc.core.meta.RequestMeta;

/**
 * A request body of one format: subclasses turn the body into bytes.
 */
public abstract class BodyWriter implements Serializer {
    public final Object body;
    public final RequestMeta meta;

    public BodyWriter(Object body, RequestMeta meta) {
        this.body = body;
        this.meta = meta;
    }

    public abstract byte[] write(Object body, String contentType) throws Exception;

    @Override
    public String getContentType() {
        // Only PB and FORM are matched; every other meta, null included, gets JSON.
        if (meta == RequestMeta.PB) {
            return "application/x-protobuf";
        } else if (meta == RequestMeta.FORM) {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return "application/json; charset=UTF-8";
    }

    @Override
    public byte[] serialize() throws Exception {
        // The subclass receives the same content type the request will declare, including its
        // charset.
        return write(body, getContentType());
    }
}
