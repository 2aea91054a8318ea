/*
 * Carries a string key and an arbitrary value through a Parcel. writeToParcel writes the key and
 * then the value, and the Parcel constructor must read them back in that same order.
 */
package com.bytedance.apm.util;

import android.os.Parcel;
import android.os.Parcelable;

public class SpPair implements Parcelable {
    public String key;
    public Object value;

    public SpPair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeValue(this.value);
    }

    public SpPair(Parcel in) {
        this.key = in.readString();
        // Reads with this class's loader so that Parcelable or Serializable values of app classes
        // can be rebuilt.
        this.value = in.readValue(SpPair.class.getClassLoader());
    }

    public static final Parcelable.Creator<SpPair> CREATOR = new Parcelable.Creator<SpPair>() {
        @Override
        public SpPair createFromParcel(Parcel source) {
            return new SpPair(source);
        }

        @Override
        public SpPair[] newArray(int size) {
            return new SpPair[size];
        }
    };
}
