/*
 * Pluggable file upload service that reports through UploadCallback2; SentenceProcedure sends the
 * resulting tosKey as the image reference.
 */
package bralarix.upload;

import org.jetbrains.annotations.NotNull;

public interface Uploader {
    // 上传指定文件，结果通过callback返回
    void upload(@NotNull String filePath, @NotNull UploadCallback2 callback);

    // 取消指定文件的上传
    void cancel(@NotNull String filePath);

    public interface UploadCallback2 {
        void onSuccess(@NotNull UploadResult uploadResult);
        void onError(@NotNull Exception exception);
    }
}
