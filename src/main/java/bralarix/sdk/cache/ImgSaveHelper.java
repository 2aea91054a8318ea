/*
 * A singleton that writes raw bytes to the given path and returns whether the write succeeded. The
 * path names the file itself, not a directory.
 */
package bralarix.sdk.cache;

import java.io.FileOutputStream;

import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixLog;
import kotlin.jvm.internal.Intrinsics;

public final class ImgSaveHelper {
    public static final ImgSaveHelper INSTANCE = new ImgSaveHelper();

    public final boolean saveRawData(@NotNull byte[] data, @NotNull String imgSaveDir) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(imgSaveDir, "imgSaveDir");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imgSaveDir);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            // The finally block still runs after this return, so the stream is closed before true
            // reaches the caller.
            return true;
        } catch (Exception e) {
            BralaRixLog.error("BralaRixSDK.ImgSaveHelper", "saveRawData error :" + e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
        // This line runs only after an exception was caught, because the success path has already
        // returned, so the result here is false.
        BralaRixLog.info("BralaRixSDK.ImgSaveHelper", "saveRawData success : " + imgSaveDir);
        return false;
    }
}
