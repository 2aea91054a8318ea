/*
 * Image media item holding its own uri, name, path, rotation and pixel size next to the base
 * LegendMedia fields. It parcels only its own six fields, and ImageCreator reads them back in the
 * same order, so writeToParcel and createFromParcel must change together.
 */
package com.fenrozo.common.media.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.url.MediaType;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class LegendImage extends LegendMedia {
    public static final Parcelable.Creator<LegendImage> CREATOR = new LegendImage.ImageCreator();

    @Nullable
    public Uri uri3;

    @Nullable
    public String name3;

    @Nullable
    public String path2;

    public int rotation2;

    public final int width;

    public final int height;

    // Applies default values for the arguments flagged in mask.
    public LegendImage(Uri uri, String name, String path, int rotation, int width, int height, int mask, DefaultConstructorMarker marker) {
        // Each bit from 1 up to 0x20 defaults one argument in order. The no-argument constructor
        // passes 63, which sets all six bits and gives null strings and zero numbers.
        this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? null : name, (mask & 4) == 0 ? path : null, (mask & 8) != 0 ? 0 : rotation,
                (mask & 0x10) != 0 ? 0 : width, (mask & 0x20) != 0 ? 0 : height);
    }

    public LegendImage(@Nullable Uri uri, @Nullable String name, @Nullable String path, int rotation, int width, int height) {
        // Mask 32 defaults only size to 0; path and rotation pass through to the base.
        super(MediaType.IMAGE, uri, name, path, rotation, 0L, 32, null);

        this.uri3 = uri;
        this.name3 = name;
        this.path2 = path;
        this.rotation2 = rotation;
        this.width = width;
        this.height = height;
    }

    public LegendImage() {
        this(null, null, null, 0, 0, 0, 63, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeParcelable(this.uri3, flags);
        parcel.writeString(this.name3);
        parcel.writeString(this.path2);
        parcel.writeInt(this.rotation2);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final class ImageCreator implements Parcelable.Creator<LegendImage> {
        @Override
        @NotNull
        public LegendImage createFromParcel(@NotNull Parcel in) {
            // The two readString calls return name first, then path, matching the write order.
            return new LegendImage((Uri)in.readParcelable(LegendImage.class.getClassLoader()), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        @NotNull
        public LegendImage[] newArray(int size) {
            return new LegendImage[size];
        }
    }
}
