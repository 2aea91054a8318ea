/*
 * Holds a child's name, avatar and secUid as non-null strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the three strings in a fixed order, and the
 * Parcel constructor reads them back in that same order, turning any null it reads into an empty
 * string. CREATOR is the hook Android uses to call that constructor. equals, hashCode and toString
 * all cover the same three fields, so two instances with equal strings are interchangeable as map
 * or set keys.
 */
package com.fenrozo.business.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChildInfo implements Parcelable {
    @NotNull
    public static final ChildInfoCreator CREATOR = new ChildInfoCreator(null);

    @NotNull
    public String name;

    @NotNull
    public String avatar;

    @NotNull
    public String secUid;

    public static final class ChildInfoCreator implements Parcelable.Creator<ChildInfo> {
        public ChildInfoCreator() {
        }

        public ChildInfoCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public ChildInfo createFromParcel(@NotNull Parcel parcelIn) {
            Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
            // Delegates to the Parcel constructor, which does the reading and the null-to-empty
            // mapping.
            return new ChildInfo(parcelIn);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public ChildInfo[] newArray(int size) {
            // The new array's slots all start as null.
            return new ChildInfo[size];
        }
    }

    public ChildInfo() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start as empty strings and the null
        // arguments are never used.
        this(null, null, null, 7, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags apply.
        return 0;
    }

    public ChildInfo(@NotNull Parcel parcelIn) {
        Intrinsics.checkParameterIsNotNull(parcelIn, "parcel");
        // Reads must follow the order of writeToParcel (name, avatar, secUid); swapping any two
        // would put the values into the wrong fields.
        String strReadString = parcelIn.readString();
        // A null string read from the parcel becomes "", which keeps the @NotNull fields non-null.
        if (strReadString == null) {
            strReadString = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(strReadString, "parcel.readString() ?: \"\"");
        this.name = strReadString;
        String strReadString2 = parcelIn.readString();
        if (strReadString2 == null) {
            strReadString2 = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(strReadString2, "parcel.readString() ?: \"\"");
        this.avatar = strReadString2;
        String strReadString3 = parcelIn.readString();
        if (strReadString3 == null) {
            strReadString3 = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(strReadString3, "parcel.readString() ?: \"\"");
        this.secUid = strReadString3;
    }

    public ChildInfo(@NotNull String name, @NotNull String avatar, @NotNull String sec_uid) {
        // Each check throws if its argument is null, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        Intrinsics.checkParameterIsNotNull(sec_uid, "sec_uid");
        this.name = name;
        this.avatar = avatar;
        this.secUid = sec_uid;
    }

    // Each argument whose bit is set in i is replaced by an empty string.
    public ChildInfo(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps str and str3 but replaces str2 with "", so only avatar is
        // emptied.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getSecUid() {
        return this.secUid;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "parcel");
        // This write order is the read order that the Parcel constructor expects.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.secUid);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChildInfo)) {
            return false;
        }
        ChildInfo childInfo = (ChildInfo) other;
        // Intrinsics.areEqual compares with equals and also treats two nulls as equal.
        return Intrinsics.areEqual(this.name, childInfo.name) && Intrinsics.areEqual(this.avatar, childInfo.avatar) && Intrinsics.areEqual(this.secUid, childInfo.secUid);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Combines the three hashes as (name * 31 + avatar) * 31 + secUid, over the same fields
        // that equals compares, with a null field counting as 0.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.avatar;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.secUid;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The secUid field is labelled sec_uid in this text.
        return "ChildInfo(name=" + this.name + ", avatar=" + this.avatar + ", sec_uid=" + this.secUid + ")";
    }
}
