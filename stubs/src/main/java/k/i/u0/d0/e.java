// Shrunk name of the network library's TypedByteArray (the TTNet Retrofit fork, which no registry
// serves): a body held in memory, usable as request body (h_2) and response body (g_2).
package k.i.u0.d0;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e implements g_2, h_2 {

    private final String mimeType;
    private final byte[] bytes;

    public e(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes != null ? bytes : new byte[0];
    }

    /** With the byte chunks' names, which the body keeps no record of. */
    public e(String mimeType, byte[] bytes, String... chunks) {
        this(mimeType, bytes);
    }

    @Override
    public String a() {
        return mimeType;
    }

    @Override
    public InputStream b() throws IOException {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void b(OutputStream out) throws IOException {
        out.write(bytes);
    }

    public byte[] c() {
        return bytes;
    }
}
