/*
 * Holds a spec string, an integer width and an origin string as a value whose equality, hash and
 * text form use all three fields. The fields are public and non-final, so changing one after the
 * object is put in a hash-based collection changes its hash code.
 */
package app.html.latex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SnapShotSpec {

    @NotNull
    public String spec;
    public int width;
    @NotNull
    public String origin;

    public SnapShotSpec(@NotNull String spec, int width, @NotNull String origin) {
        // Both strings are checked before any field is assigned, so a null spec or origin throws
        // and no object is built.
        Intrinsics.checkParameterIsNotNull(spec, "spec");
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        this.spec = spec;
        this.width = width;
        this.origin = origin;
    }

    @NotNull
    public final String getSpec() {
        return this.spec;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once, and otherwise other must be a SnapShotSpec that
        // matches in every field.
        if (this != other) {
            if (other instanceof SnapShotSpec) {
                SnapShotSpec ss = (SnapShotSpec) other;
                if (Intrinsics.areEqual(this.spec, ss.spec) && this.width == ss.width && Intrinsics.areEqual(this.origin, ss.origin)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.spec;
        // Null strings count as 0, so width 2 with both string hashes 0 gives (0*31+2)*31+0 = 62.
        int result = (value != null ? value.hashCode() : 0) * 31 + this.width;
        value = this.origin;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SnapShotSpec(spec=" + this.spec + ", width=" + this.width + ", origin=" + this.origin + ")";
    }
}
