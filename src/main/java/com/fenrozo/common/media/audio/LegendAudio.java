/*
 * Audio media item that stores its own uri, name and duration alongside the base LegendMedia
 * fields and parcels only these three. writeToParcel and AudioCreator.createFromParcel must keep
 * the same order: uri, name, then duration.
 */
package com.fenrozo.common.media.audio;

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
public final class LegendAudio extends LegendMedia {
    @Nullable
    public Uri uri2;

    @Nullable
    public String name2;

    public long duration;

    public static final Parcelable.Creator<LegendAudio> CREATOR = new LegendAudio.AudioCreator();

    // Applies default values for the arguments flagged in mask.
    public LegendAudio(Uri uri, String name, long duration, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace uri, name and duration with null, null and 0, so the no-argument
        // constructor's mask of 7 yields an empty audio item.
        this((mask & 1) != 0 ? null : uri, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? 0L : duration);
    }

    public LegendAudio(@Nullable Uri uri, @Nullable String name, long duration){
        // Mask 56 sets bits 8, 0x10 and 0x20, so the base gets a null path, rotation 0 and size 0.
        super(MediaType.AUDIO, uri, name, null, 0, 0L, 56, null);
        this.uri2 = uri;
        this.name2 = name;
        this.duration = duration;
    }

    public LegendAudio() {
        this(null, null, 0L, 7, null);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeParcelable(this.uri2, flags);
        parcel.writeString(this.name2);
        parcel.writeLong(this.duration);
    }

    public static final class AudioCreator implements Parcelable.Creator<LegendAudio> {
        @Override
        @NotNull
        public LegendAudio createFromParcel(@NotNull Parcel in) {
            return new LegendAudio((Uri)in.readParcelable(LegendAudio.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        @NotNull
        public LegendAudio[] newArray(int size) {
            return new LegendAudio[size];
        }
    }
}
