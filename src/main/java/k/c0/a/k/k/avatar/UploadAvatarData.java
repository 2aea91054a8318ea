/*
 * Immutable value for an avatar upload that holds a local URI string and a key string, both
 * nullable. It gives value equality, hashing and a readable toString over exactly those two
 * fields.
 */
package k.c0.a.k.k.avatar;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadAvatarData {

    @Nullable
    public final String localUri;
    @Nullable
    public final String tosKey;

    public UploadAvatarData(@Nullable String localUri2, @Nullable String tosKey2) {
        this.localUri = localUri2;
        this.tosKey = tosKey2;
    }

    @Nullable
    public final String getLocalUri() {
        return this.localUri;
    }

    @Nullable
    public final String getTosKey() {
        return this.tosKey;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof UploadAvatarData) {
                UploadAvatarData uploadAvatarData = (UploadAvatarData) obj;
                // Intrinsics.areEqual treats two nulls as equal, so an instance with both fields
                // null equals any other such instance.
                if (Intrinsics.areEqual(this.localUri, uploadAvatarData.localUri) && Intrinsics.areEqual(this.tosKey, uploadAvatarData.tosKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.localUri;
        int i = 0;
        // A null field contributes 0. The first field's hash is scaled by 31 before the second is
        // added, so swapping the two values usually changes the hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.tosKey;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadAvatarData(localUri=" + this.localUri + ", tosKey=" + this.tosKey + ")";
    }
}
