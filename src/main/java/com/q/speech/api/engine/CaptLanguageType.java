/*
 * A Parcelable enum of capture languages that crosses a Parcel by constant name. writeToParcel
 * writes name(), and CREATOR turns that string back into the constant with Enum.valueOf.
 */
package com.q.speech.api.engine;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public enum CaptLanguageType implements Parcelable {
    CHN,
    ENG;

    /**
     * The framework finds this static field by the name CREATOR when unparcelling, so the name
     * must stay.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Writing the name rather than the ordinal makes reordering constants harmless, but a
        // renamed constant can no longer be read back.
        parcel.writeString(name());
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // if the string read is null.
            return (CaptLanguageType) Enum.valueOf(CaptLanguageType.class, in.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return new CaptLanguageType[size];
        }
    }
}
