/*
 * Holds one temp File returned by StorageUtils.createTempFile, with equality, hash and string form
 * all following the wrapped File, so two holders of the same path are equal.
 */
package app.storage;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TempFile {
    @NotNull
    public final File file;

    @NotNull
    public final File getFile() {
        return this.file;
    }

    public TempFile(@NotNull File file) {
        // Rejects null, so file is set for the life of the object and equals can compare it
        // directly.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    @NotNull
    public String toString() {
        return "TempFile(file=" + this.file + ")";
    }

    @Override
    public int hashCode() {
        File file = this.file;
        return file != null ? file.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TempFile) {
                TempFile otherFile = (TempFile)other;
                if (Intrinsics.areEqual(this.file, otherFile.file)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
