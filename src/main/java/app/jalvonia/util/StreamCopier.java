package app.jalvonia.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a whole stream into a file, as AudioPlayer and EvaluateAudioPlayer do with the decoded
 * audio they cache. The target is overwritten; both streams are closed at the end.
 */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static void copy(InputStream in, File target) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
    }
}
