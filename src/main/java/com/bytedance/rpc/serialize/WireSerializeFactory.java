/*
 * Supplies protobuf body handling to the RPC layer: ProtoBodyWriter serializes each request with
 * its RequestMeta, ProtoBodyReader reads a response from a BodySource into the declared return
 * type, and the factory reports RequestMeta.PB as its serialization type.
 */
package com.bytedance.rpc.serialize;

import com.bytedance.rpc.annotation.RpcKeep;

import java.lang.reflect.Type;

import app.sdk.rpc.serialize.Deserializer;
import lib.rpc.core.meta.RequestMeta;
import app.sdk.rpc.serialize.SerializeFactory;
import app.sdk.rpc.serialize.Serializer;
import app.rpc.protobuf.ProtoBodyReader;
import app.rpc.protobuf.ProtoBodyWriter;
import app.rpc.transport.BodySource;

@RpcKeep
public class WireSerializeFactory implements SerializeFactory {
    @Override
    public Deserializer getDeserializer(BodySource bodySource, Type returnType) {
        return new ProtoBodyReader(bodySource, returnType);
    }

    @Override
    public RequestMeta getSerializeType() {
        return RequestMeta.PB;
    }

    @Override
    public Serializer getSerializer(Object request, RequestMeta requestMeta) {
        return new ProtoBodyWriter(request, requestMeta);
    }

    @Override
    public boolean isReflectSupported() {
        // Reports that reflection-based serialization is available with this factory.
        return true;
    }
}
