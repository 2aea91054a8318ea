/*
 * Serializes a request value to protobuf bytes with the Wire adapter it is given and wraps them
 * for sending.
 */
package app.network.wire;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import k.i.u0.d0.e;
import k.i.u0.d0.h_2;
import k.i.u0.f_2;

import okio.Buffer;

public final class ProtoRequestBodyConverter<T> implements f_2<T, h_2> {

    public final ProtoAdapter<T> adapter;

    public ProtoRequestBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public h_2 a(T value) throws IOException {
        Buffer buffer = new Buffer();
        adapter.encode(buffer, value);
        // The whole message is first buffered in memory. It is then copied out as a byte array and
        // passed along with the protobuf media type string.
        return new e("application/x-protobuf", buffer.readByteArray());
    }
}
