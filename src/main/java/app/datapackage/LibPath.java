/*
 * Immutable pair of a library name and its path with value semantics. Two instances are equal when
 * both strings match, and hashCode combines them as 31 * hash(libName) + hash(libPath). Only
 * libPath has a getter; libName is read through its public field.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LibPath {
    @NotNull
    public final String libName;
    @NotNull
    public final String libPath;

    @NotNull
    public final String getLibPath() {
        return this.libPath;
    }


    public LibPath(@NotNull String libName, @NotNull String libPath) {
        Intrinsics.checkParameterIsNotNull(libName, "libName");
        Intrinsics.checkParameterIsNotNull(libPath, "libPath");
        this.libName = libName;
        this.libPath = libPath;
    }

    @NotNull
    @Override
    public String toString() {
        return "LibPath(libName=" + this.libName + ", libPath=" + this.libPath + ")";
    }

    @Override
    public int hashCode() {
        String value = this.libName;
        // The constructor checks both fields for null, so the zero branch is not taken. For
        // example, libName "a" (97) and libPath "b" (98) give 97*31+98 = 3105.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.libPath;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A reference to the same object is equal at once. Otherwise only a LibPath with equal
        // libName and libPath is equal, and anything else, including null, is not.
        if (this != other) {
            if (other instanceof LibPath) {
                LibPath that = (LibPath)other;
                if (Intrinsics.areEqual(this.libName, that.libName) && Intrinsics.areEqual(this.libPath, that.libPath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
