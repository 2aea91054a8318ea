/*
 * Copies a source file to a destination file through DecodeInputStream, so the bytes written are
 * that stream's header-stripped and possibly decrypted output. getInstance creates a shared
 * instance on first call.
 */
package sdk.core.io.media.decode;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileDecoder {
    public static FileDecoder instance;
    public String tag = "DecodeFile";

    public static FileDecoder getInstance() {
        if (instance == null)
            instance = new FileDecoder();
        return instance;
    }

    /**
     * Returns true only when the copy loop reaches end of stream without an IOException. On
     * failure, the destination may already hold part of the data. Both file streams are closed in
     * finally, and close errors are printed.
     */
    public boolean decodeFile(File sourceFile, File destFile) {
        Log.i(tag, sourceFile.getAbsolutePath() + "," + sourceFile.getName());
        boolean isSaveDefaultPathSuccess = false;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(destFile);

            BufferedInputStream in = new DecodeInputStream(fis);
            // The 1024-byte buffer matches the chunk size DecodeInputStream reads and decrypts for
            // versions 11 and 12, which need room for 1024 bytes.
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                fos.write(buf, 0, n);
                fos.flush();
            }
            isSaveDefaultPathSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return isSaveDefaultPathSuccess;
    }
}
