/*
 * Registers a file with TempFileManager, which stamps it with the current session start, and
 * returns the TempFile wrapper; LruFileManager uses it to hand files over for deletion.
 */
package app.filecache;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FileExtensionsKt {
    @NotNull
    public static final TempFile toTempFile(@NotNull File $this$asTempFile) {
        Intrinsics.checkParameterIsNotNull($this$asTempFile, "$this$asTempFile");
        return TempFileManager.INSTANCE.registerTempFile($this$asTempFile);
    }
}
