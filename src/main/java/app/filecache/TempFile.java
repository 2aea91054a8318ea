/*
 * Value wrapper around a File whose delete is deferred: it hands the file to TempFileManager,
 * which drops the file's temp record and removes the file on the next cleanup run.
 */
package app.filecache;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TempFile {
    @NotNull
    public final File file;

    public TempFile(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.file = file;
    }

    @NotNull
    public final File getFile() {
        return this.file;
    }

    public final void delete() {
        // Nothing is removed from disk here; TempFileManager.deletePendingFiles deletes the file
        // during the next CleanupTask run.
        TempFileManager.INSTANCE.markForDeletion(CollectionsKt.listOf(this.file));
    }

    @NotNull
    public String toString() {
        return "TempFile(file=" + this.file + ")";
    }

    /**
     * Equality and hash follow the wrapped File, so wrappers of equal File objects are
     * interchangeable in sets and maps.
     */
    public int hashCode() {
        File file = this.file;
        return file != null ? file.hashCode() : 0;
    }

    public boolean equals(@Nullable Object item) {
        if (this != item) {
            if ((item instanceof TempFile)) {
                TempFile itemCast = (TempFile)item;
                if (Intrinsics.areEqual(this.file, itemCast.file)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
