package app.upload5;

import com.ss.ttuploader.TTImageInfo;

import org.jetbrains.annotations.NotNull;

/**
 * One finished image of an upload (UploadClient.uploadImages emits one per file): the uploader's
 * info, whose mImageToskey is the stored object's key.
 */
public final class PrivateChatStatus {
    @NotNull
    public final TTImageInfo imageInfo;

    public PrivateChatStatus(@NotNull TTImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @NotNull
    public final TTImageInfo getImageInfo() {
        return this.imageInfo;
    }
}
