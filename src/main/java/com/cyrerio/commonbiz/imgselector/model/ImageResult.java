/*
 * Holds a selection result as a Parcelable value, and can nest a list of further ImageResult
 * objects. All fields but imageUrl are final. writeToParcel and the Parcel constructor use one
 * fixed order. The nested list is written with writeTypedList and rebuilt with
 * createTypedArrayList(CREATOR), so nesting is recursive in both directions. equals, hashCode and
 * toString also recurse through imageList.
 */
package com.cyrerio.commonbiz.imgselector.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述:图片的写入 read
 */
public final class ImageResult implements Parcelable {
    /**
     * Not final, unlike the other fields, so the path can be reassigned after construction.
     */
    public @NotNull
    String imageUrl;
    public final int width;
    public final int height;
    public final long size;
    public final long duration;
    /**
     * Child results. Each child is parceled, compared and hashed in full along with its parent.
     */
    public final @NotNull
    List<ImageResult> imageList;
    public final boolean isVideo;

    public final int getHeight() {
        return height;
    }

    public final @NotNull
    List<ImageResult> getImageList() {
        return imageList;
    }

    public final @NotNull
    String getImageUrl() {
        return imageUrl;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isVideo() {
        return isVideo;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(imageUrl);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeLong(size);
        parcel.writeLong(duration);
        // Writes each child through its own writeToParcel, so a nested list is serialized
        // depth-first.
        parcel.writeTypedList(imageList);
        parcel.writeByte(isVideo ? (byte) 1 : (byte) 0);
    }

    public ImageResult() {
        // An empty result: blank path, zero numbers, a new empty list and not a video.
        this("", 0, 0, 0L, 0L, new ArrayList<>(), false);
    }

    public ImageResult(@NotNull Parcel parcel) {
        String imageUrl = parcel.readString();
        if (imageUrl == null) {
            imageUrl = "";
        }
        int width = parcel.readInt();
        int height = parcel.readInt();
        long size = parcel.readLong();
        long duration = parcel.readLong();
        // Reads children with the same CREATOR, recursing into nested lists. A null list becomes a
        // new empty list, so imageList is never null after unparceling.
        List<ImageResult> list = parcel.createTypedArrayList(CREATOR);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Any non-zero byte reads as true. writeToParcel writes only 1 or 0.
        boolean isVideo = parcel.readByte() != (byte) 0;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.imageList = list;
        this.isVideo = isVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            // imageList is compared with List.equals, which calls equals on each child in order.
            // Two results with the same children in a different order are not equal.
            return other instanceof ImageResult && Intrinsics.areEqual(this.imageUrl, ((ImageResult) other).imageUrl)
                    && this.width == ((ImageResult) other).width
                    && this.height == ((ImageResult) other).height
                    && this.size == ((ImageResult) other).size
                    && this.duration == ((ImageResult) other).duration
                    && Intrinsics.areEqual(this.imageList, ((ImageResult) other).imageList)
                    && this.isVideo == ((ImageResult) other).isVideo;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int result = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        result = (result + Integer.hashCode(this.width)) * 31;
        result = (result + Integer.hashCode(this.height)) * 31;
        result = (result + Long.hashCode(this.size)) * 31;
        result = (result + Long.hashCode(this.duration)) * 31;
        List<ImageResult> list = this.imageList;
        // Folds in the list's hash, which depends on each child's hashCode and order, matching
        // equals.
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        return result + (this.isVideo ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "ImageResult(imageUrl=" + this.imageUrl + ", width=" + this.width + ", height=" + this.height
                + ", size=" + this.size + ", duration=" + this.duration + ", imageList=" + this.imageList + ", isVideo=" + this.isVideo + ")";
    }

    /**
     * @param imageUrl  媒体地址
     * @param width     媒体宽度
     * @param height    媒体高度
     * @param size      媒体大小
     * @param duration  媒体时时
     * @param isVideo   媒体类型
     */
    public ImageResult(@NotNull String imageUrl, int width, int height, long size, long duration, @NotNull List<ImageResult> imageList, boolean isVideo) {
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        // Stores the caller's list itself, so later changes to that list show in this object and
        // in its equals and hashCode.
        this.imageList = imageList;
        this.isVideo = isVideo;
    }

    /**
     * A named creator class. Its createFromParcel delegates to the Parcel constructor, and
     * newArray sizes typed arrays.
     */
    public static final class ImageResultCreator implements Parcelable.Creator<ImageResult> {

        @NotNull
        @Override
        public ImageResult createFromParcel(@NotNull Parcel parcel) {
            return new ImageResult(parcel);
        }

        @NotNull
        @Override
        public ImageResult[] newArray(int size) {
            return new ImageResult[size];
        }
    }

    /**
     * Android finds this public static field named CREATOR to unparcel the class. The constructor
     * also uses it to read nested lists.
     */
    @NotNull
    public static final ImageResultCreator CREATOR = new ImageResultCreator();
}
