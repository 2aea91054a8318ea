/*
 * Wraps the list of permissions still denied after a request, as passed to a Builder's onDenied
 * handler. Its equality, hash code and text all follow that list's contents.
 */
package app.dialog4;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResult {

    @NotNull
    public List<String> deniedPermissions;

    public PermissionResult(@NotNull List<String> deniedPermissions) {
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        this.deniedPermissions = deniedPermissions;
    }

    @NotNull
    public final List<String> getDeniedPermissions() {
        return this.deniedPermissions;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PermissionResult) {
                PermissionResult drr = (PermissionResult) o;
                // Intrinsics.areEqual compares the lists with equals and treats two nulls as
                // equal, so results that hold the same permissions in the same order are equal.
                if (Intrinsics.areEqual(this.deniedPermissions, drr.deniedPermissions)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<String> permissions = this.deniedPermissions;
        // Returns 0 for a null list, which stays consistent with equals treating two null lists as
        // equal.
        return permissions != null ? permissions.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "PermissionResult(deniedPermissions=" + this.deniedPermissions + ")";
    }
}
