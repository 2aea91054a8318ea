/*
 * Holds one album of the image selector: a name, a cover image URL and its ImageModel list. The
 * fields are public and mutable, and equals and hashCode both use all three, so editing an album
 * stored in a hash-based collection changes its hash.
 */
package app.imageselector.model;

import com.cyrerio.commonbiz.imgselector.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAlbum {
    @NotNull
    public String albumName;
    @NotNull
    public String coverImageUrl;
    @NotNull
    public List<ImageModel> images;

    @NotNull
    public final String getAlbumName() {
        return this.albumName;
    }

    @NotNull
    public final String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    @NotNull
    public final List<ImageModel> getImages() {
        return this.images;
    }

    public ImageAlbum(@NotNull String albumName, @NotNull String coverImageUrl, @NotNull List<ImageModel> images) {


        super();
        this.albumName = albumName;
        this.coverImageUrl = coverImageUrl;
        this.images = images;
    }

    // 默认参数构造：mask 中置位的参数使用默认值
    public ImageAlbum(String albumName, String coverImageUrl, List images, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask swaps one argument for its default: 1 the name, 2 the cover, 4 the
        // list. For example, mask 5 keeps coverImageUrl but gives an empty name and a new empty
        // list.
        this((mask & 1) != 0 ? "" : albumName, (mask & 2) != 0 ? "" : coverImageUrl, (mask & 4) != 0 ? (List)(new ArrayList()) : images);
    }

    public ImageAlbum() {
        // Mask 7 replaces all three null arguments with defaults.
        this((String)null, (String)null, (List)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ImageAlbum) {
                ImageAlbum album = (ImageAlbum)other;
                if (Intrinsics.areEqual(this.albumName, album.albumName) && Intrinsics.areEqual(this.coverImageUrl, album.coverImageUrl) && Intrinsics.areEqual(this.images, album.images)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes (name*31 + cover)*31 + images from the field hashes, counting a null field as
        // 0.
        String text = this.albumName;
        int imagesHash = 0;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.coverImageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List imageList = this.images;
        if (imageList != null) {
            imagesHash = imageList.hashCode();
        }

        return result + imagesHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ImageAlbum(albumName=" + this.albumName + ", coverImageUrl=" + this.coverImageUrl + ", images=" + this.images + ")";
    }
}
