/*
 * Pairs the image info reported by the uploader for one finished file with a string array.
 * ImageUploader fills that array with all local paths of the request, not with server URLs.
 */
package k.i.o.b.upload;

import com.ss.ttuploader.TTImageInfo;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadResult {
    /**
     * Same reference as info, set in the constructor, so both getters return one object.
     */
    @NotNull
    public final TTImageInfo infoAlias;

    @NotNull
    public final TTImageInfo info;

    @NotNull
    public final String[] urls;

    public ImageUploadResult(@NotNull TTImageInfo info, @NotNull String[] urls) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(urls, "urls");
        this.info = info;
        this.urls = urls;
        this.infoAlias = info;
    }

    @NotNull
    public final TTImageInfo getInfo() {
        return this.info;
    }

    /**
     * Prints the array contents with Arrays.toString rather than the array identity.
     */
    public String toString() {
        return "ImageUploadResult(info=" + this.info + ", urls=" + Arrays.toString(this.urls) + ")";
    }

    @NotNull
    public final TTImageInfo getInfoAlias() {
        return this.infoAlias;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageUploadResult) {
                ImageUploadResult imageUploadResult = (ImageUploadResult) obj;
                if (!Intrinsics.areEqual(this.info, imageUploadResult.info) || !Intrinsics.areEqual(this.urls, imageUploadResult.urls)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns info's hash times 31 plus the array's content hash from Arrays.hashCode.
     */
    public int hashCode() {
        TTImageInfo info = this.info;
        int i = 0;
        int hashCode = (info != null ? info.hashCode() : 0) * 31;
        String[] urls = this.urls;
        if (urls != null) {
            i = Arrays.hashCode(urls);
        }
        return hashCode + i;
    }
}
