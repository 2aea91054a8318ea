/*
 * Pair of a text string and an image URL, usable as Serializable or as Android Parcelable. The two
 * strings are parcelled text first, then imageUrl, and the Parcel constructor reads them in that
 * order.
 */
package com.velvalix.frame.jalvonia.http.dto.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TextImg implements Serializable, Parcelable {
        public String text;
        public String imageUrl;

       @Override
        public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(text);
                parcel.writeString(imageUrl);
        }

        /**
         * Leaves both fields null, for code that sets them directly.
         */
        public TextImg() {


        }


        public static final Creator<TextImg> CREATOR = new Creator<TextImg>() {
                @Override
                public TextImg createFromParcel(Parcel parcel) {
                        return new TextImg(parcel);
                }

                @Override
                public TextImg[] newArray(int i) {
                        return new TextImg[i];
                }
        };

        public TextImg(Parcel parcel) {

                text = parcel.readString();
                imageUrl = parcel.readString();
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
                return 0;
        }
}
