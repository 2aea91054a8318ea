/*
 * Drops one task from the shared map in MediaUploadManager, by uploadId, once its upload succeeds;
 * removing an absent id does nothing.
 */
package app.upload;

public final class UploadRemoveCallback implements MediaUploadTask.DismissCallback {
    public  final String uploadId;

    public UploadRemoveCallback(String uploadId){
        this.uploadId = uploadId;
    }
    @Override
    public void onDismiss() {
        MediaUploadManager.uploadTasks.remove(uploadId);
    }
}
