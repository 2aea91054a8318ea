/*
 * Reads a text file into one string by joining its lines. It logs failures instead of throwing and
 * closes the readers through StreamCloser in a finally block.
 */
package app.util;

import com.bytedance.common.utility.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.jetbrains.annotations.NotNull;

import app.common.ViewContextKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FileUtils {
    @NotNull
    public static final FileUtils instance = new FileUtils();

    @NotNull
    public final String readFile(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        // The readers sit in Ref holders so that the StreamCloser built in the finally block sees
        // whatever was opened, or null if opening failed.
        Ref.ObjectRef<FileReader> fileReaderRef = new Ref.ObjectRef<>();
        fileReaderRef.element = null;
        Ref.ObjectRef<BufferedReader> bufferedReaderRef = new Ref.ObjectRef<>();
        bufferedReaderRef.element = null;

        StringBuilder result = new StringBuilder(100);
        try {
            fileReaderRef.element = new FileReader(file);
            bufferedReaderRef.element = new BufferedReader(fileReaderRef.element);
            try {
                while (true) {
                    String line = bufferedReaderRef.element.readLine();
                    if (line == null) {
                        break;
                    }
                    // Line terminators are dropped, so a file holding "a", a newline and "b"
                    // yields "ab".
                    result.append(line);
                }
            } catch (Exception e) {
                // A read error keeps the lines already appended, so the caller gets a partial
                // string rather than an exception.
                Logger.e("FileUtils", "readFile failed(filePath:" + file.getAbsolutePath() + ")", e);
            }
        } catch (Exception e) {
            // Opening failures, such as a missing file, land here, and the method then returns an
            // empty string.
            Logger.e("FileUtils", "readFile failed(filePath:" + file.getAbsolutePath() + ")", e);
        } finally {
            ViewContextKt.runSafely(null, new StreamCloser(bufferedReaderRef, fileReaderRef));
        }

        String sb = result.toString();
        Intrinsics.checkExpressionValueIsNotNull(sb, "result.toString()");
        return sb;
    }
}
