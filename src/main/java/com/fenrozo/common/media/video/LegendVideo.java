/*
 * Carries one video's address, title, duration, width, height, file path and thumbnail address as
 * a LegendMedia of type VIDEO, and moves it between components through an Android Parcel.
 * writeToParcel writes the seven fields in a fixed order, and ParcelCreator reads them back in
 * that same order into the seven-argument constructor, so the two lists must change together. The
 * masked constructor and the no-argument constructor both end in that constructor, with some or
 * all values replaced by null or zero.
 */
package com.fenrozo.common.media.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.media.url.MediaType;

import com.fenrozo.common.media.common.LegendMedia;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class LegendVideo extends LegendMedia {
    /**
     * Entry point Parcel uses to rebuild instances; the platform requires it to be a public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<LegendVideo> CREATOR = new ParcelCreator();

    @Nullable
    public Uri uri;

    @Nullable
    public String title;

    public long duration;

    public int width;

    public int height;

    @Nullable
    public String path;

    @Nullable
    public Uri thumbUri;

    /**
     * Each set mask bit swaps one argument for its default, from 1 for uri up to 64 for thumbUri;
     * for example, mask 6 keeps uri but nulls title and zeroes duration.
     */
    public LegendVideo(Uri uri, String title, long duration, int width, int height, String path, Uri thumbUri, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? 0L : duration, (mask & 8) != 0 ? 0 : width, (mask & 16) == 0 ? height : 0, (mask & 32) != 0 ? null : path, (mask & 64) == 0 ? thumbUri : null);
    }

    public LegendVideo(@Nullable Uri uri, @Nullable String title, long duration, int width, int height, @Nullable String path, @Nullable Uri thumbUri) {
        super(MediaType.VIDEO, uri, title, null, 0, 0L, 56, null);
        this.uri = uri;
        this.title = title;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.path = path;
        this.thumbUri = thumbUri;
    }

    public LegendVideo() {
        // Mask 127 sets all seven bits, so every field starts null or zero.
        this(null, null, 0L, 0, 0, null, null, 127, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Only these seven fields are written, and this order is the read order in
        // createFromParcel.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.title);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.path);
        parcel.writeParcelable(this.thumbUri, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<LegendVideo> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final LegendVideo createFromParcel(@NotNull Parcel parcel) {
            // Reads back in write order; the class's own loader is passed so the Uri values can be
            // unmarshalled.
            return new LegendVideo((Uri) parcel.readParcelable(LegendVideo.class.getClassLoader()), parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readString(), (Uri) parcel.readParcelable(LegendVideo.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final LegendVideo[] newArray(int size) {
            return new LegendVideo[size];
        }
    }
}
