/*
 * Holds one media item as a mutable Parcelable value: its path, size, dimensions, type, duration
 * and two selection flags. writeToParcel and the Parcel constructor must read and write fields in
 * the same order. CREATOR rebuilds instances through that constructor. equals and hashCode cover
 * every field, including selected and selectEnabled, so toggling selection changes both. An
 * instance whose flag changes while it is stored in a hash-based set or map can no longer be found
 * there.
 */
package com.cyrerio.commonbiz.imgselector.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述:媒体模型
 */
public final class ImageModel implements Parcelable {
    /**
     * Filled from the media store's DATA column by the loader.
     */
    public @NotNull
    String url;
    public int width;
    public int height;
    public long size;
    public int mediaType;
    public @NotNull
    String mimeType;
    public long duration;
    /**
     * Mutable through setSelected. It is part of equals and hashCode.
     */
    public boolean selected;
    /**
     * Mutable through setSelectEnabled. It is also part of equals and hashCode.
     */
    public boolean selectEnabled;

    public final long getDuration() {
        return duration;
    }

    public final int getHeight() {
        return height;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final long getSize() {
        return size;
    }

    public final @NotNull
    String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelectEnabled() {
        return selectEnabled;
    }

    public final void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // This order (url, width, height, size, mediaType, mimeType, duration, selected,
        // selectEnabled) must match the Parcel constructor exactly, or later fields are read from
        // the wrong bytes.
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeInt(mediaType);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        // Booleans are written as ints: 1 for true, 0 for false.
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.selectEnabled ? 1 : 0);
    }

    /**
     * @param url              媒体地址
     * @param width            媒体宽
     * @param height           媒体高
     * @param size             媒体文件大小
     * @param mediaType        媒体类型
     * @param mimeType         媒体格式
     * @param duration         视频时长
     * @param selected         是否选择
     * @param selectEnabled    是否可提供选择
     */
    public ImageModel(@NotNull String url, int width, int height, long size, int mediaType, @NotNull String mimeType, long duration, boolean selected, boolean selectEnabled) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
        this.mediaType = mediaType;
        this.mimeType = mimeType;
        this.duration = duration;
        this.selected = selected;
        this.selectEnabled = selectEnabled;
    }

    public ImageModel() {
        // Defaults are empty strings, zero numbers, mediaType 1, not selected and selectable.
        this("", 0, 0, 0L, 1, "", 0L, false, true);
    }

    /**
     * A null string read from the parcel becomes "", which keeps url and mimeType non-null.
     */
    public ImageModel(@NotNull Parcel source) {
        String url = source.readString();
        if (url == null) {
            url = "";
        }
        int width = source.readInt();
        int height = source.readInt();
        long size = source.readLong();
        int mediaType = source.readInt();
        String mimeType = source.readString();
        if (mimeType == null) {
            mimeType = "";
        }
        long duration = source.readLong();
        // Only an exact 1 reads as true; any other value, including 2, reads as false.
        boolean selected = 1 == source.readInt();
        boolean selectEnabled = 1 == source.readInt();
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
        this.mediaType = mediaType;
        this.mimeType = mimeType;
        this.duration = duration;
        this.selected = selected;
        this.selectEnabled = selectEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Returns true at once for the same instance. Otherwise every field must match.
        if (this != other) {
            return other instanceof ImageModel && Intrinsics.areEqual(this.url, ((ImageModel) other).url)
                    && this.width == ((ImageModel) other).width
                    && this.height == ((ImageModel) other).height
                    && this.size == ((ImageModel) other).size
                    && this.mediaType == ((ImageModel) other).mediaType
                    && Intrinsics.areEqual(this.mimeType, ((ImageModel) other).mimeType)
                    && this.duration == ((ImageModel) other).duration
                    && this.selected == ((ImageModel) other).selected
                    && this.selectEnabled == ((ImageModel) other).selectEnabled;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Uses the usual 31-multiplier fold over the same fields equals compares, so equal objects
        // hash equally. The null checks give 0 for a missing string.
        int result = (url != null ? url.hashCode() : 0) * 31;
        result = (result + Integer.hashCode(this.width)) * 31;
        result = (result + Integer.hashCode(this.height)) * 31;
        result = (result + Long.hashCode(this.size)) * 31;
        result = (result + Integer.hashCode(this.mediaType)) * 31;
        String mimeType = this.mimeType;
        result = (result + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(this.duration)) * 31;
        result = (result + (this.selected ? 1 : 0)) * 31;
        return result + (this.selectEnabled ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Labels the flags "isSelect" and "isSelectEnable", not the field names.
        return "ImageModel(url=" + this.url + ", width=" + this.width + ", height=" + this.height
                + ", size=" + this.size + ", mediaType=" + this.mediaType + ", mimeType=" + this.mimeType
                + ", duration=" + this.duration + ", isSelect=" + this.selected + ", isSelectEnable=" + this.selectEnabled + ")";
    }

    public static final class Companion {
    }

    @JvmField
    @NotNull
    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @NotNull
        @Override
        public ImageModel createFromParcel(@NotNull Parcel parcel) {
            return new ImageModel(parcel);
        }

        @NotNull
        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
