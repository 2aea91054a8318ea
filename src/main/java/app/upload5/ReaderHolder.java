package app.upload5;

import org.jetbrains.annotations.NotNull;

/**
 * The one UploadClient the app's image and video uploads share.
 */
public final class ReaderHolder {
    @NotNull
    public static final ReaderHolder INSTANCE = new ReaderHolder();
    @NotNull
    public static final UploadClient reader = new UploadClient();

    @NotNull
    public final UploadClient getReader() {
        return reader;
    }
}
