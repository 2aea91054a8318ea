/*
 * Base parcelable media record carrying a MediaType, uri, name, path, rotation and size. The audio
 * and image subclasses fill it through the masked constructor and replace its parcel layout with
 * their own. A parcel written by one class must be read by that class's CREATOR, since the layouts
 * differ.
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
public class LegendMedia implements Parcelable {
    public static final Parcelable.Creator<LegendMedia> CREATOR = new MediaCreator();

    @NotNull
    public MediaType mediaType;

    @Nullable
    public Uri uri;

    @Nullable
    public String name;

    @Nullable
    public String path;

    public int rotation;

    public long size;

    public LegendMedia(@NotNull MediaType mediaType, @Nullable Uri uri, @Nullable String name, @Nullable String path, int rotation, long size) {
        this.mediaType = mediaType;
        this.uri = uri;
        this.name = name;
        this.path = path;
        this.rotation = rotation;
        this.size = size;
    }

    // Applies default values for the arguments flagged in mask.
    public LegendMedia(MediaType mediaType, Uri uri, String name, String path, int rotation, long size, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 0x10 and 0x20 default uri, name, path, rotation and size to null or 0.
        // mediaType has no default bit and is always passed through.
        this(mediaType, (mask & 2) != 0 ? null : uri, (mask & 4) != 0 ? null : name, (mask & 8) == 0 ? path : null,
                (mask & 0x10) != 0 ? 0 : rotation, (mask & 0x20) != 0 ? 0L : size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The enum is written by name, so renaming a MediaType constant breaks reading any parcel
        // written before the rename.
        parcel.writeString(this.mediaType.name());
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeInt(this.rotation);
        parcel.writeLong(this.size);
    }

    public static final class MediaCreator implements Parcelable.Creator<LegendMedia> {
        @Override
        @NotNull
        public LegendMedia createFromParcel(@NotNull Parcel in) {
            // Enum.valueOf throws if the stored name is null or matches no MediaType constant.
            return new LegendMedia(Enum.valueOf(MediaType.class, in.readString()), (Uri)in.readParcelable(LegendMedia.class.getClassLoader()), in.readString(), in.readString(), in.readInt(), in.readLong());
        }

        @Override
        @NotNull
        public LegendMedia[] newArray(int size) {
            return new LegendMedia[size];
        }
    }
}
