// Shrunk name of the network library's gzip helper (no registry serves it): a(data, length) answers the
// first length bytes of data gzipped (java.util.zip), null when compressing fails.
package k.i.t.b.a;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b {

    private b() {
    }

    public static byte[] a(byte[] data, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data, 0, length);
        } catch (Exception e) {
            return null;
        }
        return out.toByteArray();
    }
}
