/*
 * Holds an owner record of id, owner and owner name as non-null strings, built either directly or
 * through a chained Builder.
 */
package app.monitor2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerInfo {
    @NotNull
    public String id;
    @NotNull
    public String owner;
    @NotNull
    public String ownerName;
    @NotNull
    public final String getOwner() {
        return this.owner;
    }

    @NotNull
    public final String getOwnerName() {
        return this.ownerName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public OwnerInfo(@NotNull String id, @NotNull String owner, @NotNull String ownerName) {
        // Null arguments fail before any field is written.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(ownerName, "ownerName");
        // These empty-string assignments are overwritten just below, so the stored values always
        // end up as the arguments.
        this.id = "";
        this.owner = "";
        this.ownerName = "";
        this.id = id;
        this.owner = owner;
        this.ownerName = ownerName;
    }

    /**
     * Each field starts as an empty string, so build() with no setters yields an OwnerInfo of
     * three empty strings. Setters may be called in any order, and a repeated call keeps the last
     * value.
     */
    public static final class Builder {
        public String id = "";
        public String owner = "";
        public String ownerName = "";

        @NotNull
        public final OwnerInfo.Builder setOwner(@NotNull String owner) {
            // Each setter rejects null and returns this builder for chaining.
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            this.owner = owner;
            return this;
        }

        @NotNull
        public final OwnerInfo.Builder setOwnerName(@NotNull String ownerName) {
            Intrinsics.checkParameterIsNotNull(ownerName, "ownerName");
            this.ownerName = ownerName;
            return this;
        }

        @NotNull
        public final OwnerInfo.Builder setId(@NotNull String id) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
            return this;
        }

        @NotNull
        public final OwnerInfo build() {
            return new OwnerInfo(this.id, this.owner, this.ownerName);
        }
    }
}
