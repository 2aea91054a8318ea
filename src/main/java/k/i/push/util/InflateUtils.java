/*
 * Decompresses a zlib-wrapped deflate byte array into a string. The whole input goes to an
 * Inflater, and the output is drained in 1024-byte chunks into a growing buffer until the stream
 * reports finished.
 */
package k.i.push.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class InflateUtils {

    public static String inflate(byte[] compressed) {
        return inflate(compressed, "UTF-8");
    }

    // The charset argument is not used; the result is decoded with the platform default.
    public static String inflate(byte[] compressed, String charset) {
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(compressed, 0, compressed.length);
        // The buffer starts at the input size and grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(compressed.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // No output while more input or a dictionary is needed means the stream is
                // truncated or needs a preset dictionary; throwing ends what would otherwise be an
                // endless loop.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete deflate stream");
                }
                bos.write(buf, 0, i);
            }
            // Replaced only on success; after any exception the original compressed bytes are
            // decoded and returned instead.
            compressed = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        decompresser.end();
        return new String(compressed);
    }
}
