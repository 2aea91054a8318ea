/*
 * Carries the settings for starting a login, a scene string and a profile-selection flag, as a
 * Parcelable value compared by its fields. writeToParcel stores it, and CREATOR rebuilds it
 * through the Parcel constructor. Every construction path ends in the two-argument constructor, so
 * scene is never null.
 */
package com.fenrozo.commonbusiness.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginExtra implements Parcelable {
    @NotNull
    public static final Creator CREATOR = new Creator(null);
    @NotNull
    public String scene;// 从哪里触发登陆
    public boolean needSelectProfile;// 是否需要选择档案

    public LoginExtra(@NotNull String scene, boolean needSelectProfile) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        this.needSelectProfile = needSelectProfile;
    }

    public LoginExtra(String scene, boolean needSelectProfile, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask i replaces scene with "main_page" and bit 2 replaces the flag with
        // false; the passed values are used only when their bit is clear. The no-argument
        // constructor passes 3, so both defaults apply.
        this((i & 1) != 0 ? "main_page" : scene, (i & 2) != 0 ? false : needSelectProfile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getScene() {
        return this.scene;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoginExtra) {
            LoginExtra loginExtra = (LoginExtra) obj;
            if (Intrinsics.areEqual(this.scene, loginExtra.scene) && this.needSelectProfile == loginExtra.needSelectProfile) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.scene;
        // Computes the scene hash times 31 plus 1 for true or 0 for false; for scene "a" (hash 97)
        // and true this gives 97 * 31 + 1 = 3008, using the same two fields equals compares.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean z = this.needSelectProfile;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder c = new StringBuilder("LoginExtra(scene=");
        c.append(this.scene);
        c.append(", needSelectProfile=");
        c.append(this.needSelectProfile);
        c.append(")");
        return c.toString();
    }

    /**
     * A missing string in the parcel becomes an empty scene instead of null, so the non-null check
     * in the main constructor does not throw.
     */
    private static String readScene(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString() ?: \"\"");
        return readString;
    }

    public LoginExtra(@NotNull Parcel parcel) {
        // Reads in write order, scene then flag; only the value 1 counts as true.
        this(readScene(parcel), 1 == parcel.readInt());
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.scene);
        parcel.writeByte((byte) (this.needSelectProfile ? 1 : 0));
    }

    public LoginExtra() {
        this(null, false, 3, null);
    }

    public static final class Creator implements Parcelable.Creator<LoginExtra> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        @NotNull
        public LoginExtra createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LoginExtra(parcel);
        }

        @Override
        @NotNull
        public LoginExtra[] newArray(int i) {
            return new LoginExtra[i];
        }
    }
}
