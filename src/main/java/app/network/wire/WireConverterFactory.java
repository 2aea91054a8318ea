/*
 * Creates protobuf converters only for types that are concrete Wire Message classes and returns
 * null for anything else. Response converters get the callback the provider returns at creation
 * time, so the callback is fixed per converter rather than per call.
 */
package app.network.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;
import k.i.u0.f_2;
import k.i.u0.r_2;

public final class WireConverterFactory extends f_2.a {

    public final CallbackProvider callbackProvider;

    public WireConverterFactory(CallbackProvider callbackProvider) {
        this.callbackProvider = callbackProvider;
    }

    /**
     * With no provider, response converters get a null callback and decoding reports to nobody.
     */
    public static WireConverterFactory create() {
        return new WireConverterFactory(null);
    }

    @Override
    public f_2<?, h_2> a(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            r_2 retrofit) {
        // Parameterized types such as List<Foo> are not Class instances, so they are declined
        // here.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!Message.class.isAssignableFrom(c)) {
            return null;
        }
        // The cast is unchecked but guarded by the assignability test above. ProtoAdapter.get
        // obtains the adapter for that message class.
        ProtoAdapter<Message> protoAdapter = ProtoAdapter.get((Class<Message>) type);

        return new ProtoRequestBodyConverter<>(protoAdapter);
    }

    @Override
    public f_2<g_2, ?> c(Type type,
            Annotation[] annotations,
            r_2 retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!Message.class.isAssignableFrom(c)) {
            return null;
        }

        ProtoAdapter<Message> protoAdapter = ProtoAdapter.get((Class<Message>) type);
        // getCallback is nullable, so a provider can still yield a converter without a callback.
        if (callbackProvider != null) {
            return new ProtoResponseBodyConverter<>(protoAdapter, callbackProvider.getCallback());
        } else {
            return new ProtoResponseBodyConverter<>(protoAdapter, null);
        }
    }
}
