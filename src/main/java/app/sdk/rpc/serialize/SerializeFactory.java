package app.sdk.rpc.serialize;

import java.lang.reflect.Type;

import app.rpc.transport.BodySource;
import lib.rpc.core.meta.RequestMeta;

/**
 * One body format (JSON, PB ...): the serializer for a request and the deserializer for a response.
 */
public interface SerializeFactory {

    Deserializer getDeserializer(BodySource bodySource, Type returnType);

    RequestMeta getSerializeType();

    Serializer getSerializer(Object request, RequestMeta requestMeta);

    /**
     * Whether plain annotated classes (not only generated messages) can be read and written.
     */
    boolean isReflectSupported();
}
