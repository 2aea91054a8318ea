/*
 * Holds the three identifiers of a media item as a mutable value object, filled from a received
 * key message through fillFrom and read back through plain getters. Fields default to empty
 * strings, null values in the message become empty strings, and equality and hashing compare all
 * three fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryMediaKey {
    @NotNull
    public String vid;
    @NotNull
    public String gid;
    @NotNull
    public String gidPlatform;

    @NotNull
    public final String getGid() {
        return this.gid;
    }

    @NotNull
    public final String getGidPlatform() {
        return this.gidPlatform;
    }

    @NotNull
    public final String getVid() {
        return this.vid;
    }

    /**
     * Throws on a null argument before assigning anything.
     */
    public DictionaryMediaKey(@NotNull String vid, @NotNull String gid, @NotNull String gidPlatform) {
        super();
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(gidPlatform, "gidPlatform");
        this.vid = vid;
        this.gid = gid;
        this.gidPlatform = gidPlatform;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with "".
    public DictionaryMediaKey(String vid, String gid, String gidPlatform, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2 and 4 select vid, gid and gidPlatform; mask 2, for example, empties only
        // gid.
        this((mask & 1) != 0 ? "" : vid, (mask & 2) != 0 ? "" : gid, (mask & 4) != 0 ? "" : gidPlatform);
    }

    /**
     * A null key leaves the current values in place; otherwise all three fields are replaced, each
     * null becoming an empty string.
     */
    public final void fillFrom(@Nullable ModelAiComm$MediaKey key) {
        if (key != null) {
            String value = key.vid;
            this.vid = value == null ? "" : value;
            value = key.gid;
            this.gid = value == null ? "" : value;
            value = key.gidPlatform;
            this.gidPlatform = value == null ? "" : value;
        }

    }

    public DictionaryMediaKey() {
        // Mask 7 sets all three bits, so the nulls passed here never reach the checking
        // constructor.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof DictionaryMediaKey)) {
                return false;
            }

            DictionaryMediaKey that = (DictionaryMediaKey)other;
            if (!Intrinsics.areEqual(this.vid, that.vid) || !Intrinsics.areEqual(this.gid, that.gid) || !Intrinsics.areEqual(this.gidPlatform, that.gidPlatform)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.vid;
        // A 31-multiplier chain over vid, gid and gidPlatform; the null guards matter only if a
        // public field is set to null directly.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.gid;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.gidPlatform;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryMediaKey(vid=" + this.vid + ", gid=" + this.gid + ", gidPlatform=" + this.gidPlatform + ")";
    }
}
