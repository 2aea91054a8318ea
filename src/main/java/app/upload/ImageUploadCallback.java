/*
 * Builds the info object that goes with an image upload's success status. It is the
 * UploadStatusCallback used for images, and it pairs the uploaded key reported by the uploader
 * with the width and height of the picked image held by its owning MediaUploadTask.
 */
package app.upload;

import com.ss.ttuploader.TTImageInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadCallback extends MediaUploadTask.UploadStatusCallback<TTImageInfo> {

    public final MediaUploadTask owner;

    @Override
    @NotNull
    public JSONObject buildInfo(@NotNull TTImageInfo info){
      try {

          Intrinsics.checkNotNullParameter(info, "info");
          JSONObject json = new JSONObject();
          json.put("url", info.mImageToskey);
          // The dimensions come from the picked image, not from the upload result.
          json.put("width",owner.imageResult.getWidth());
          json.put("height",owner.imageResult.getHeight());
          return json;
      } catch (Throwable error) {
          throw rethrow(error);
      }
    }

    public ImageUploadCallback(MediaUploadTask owner,  MediaUploadTask.DismissCallback dismissCallback,  MediaUploadTask.DismissCallback callback) {
        // owner.super binds this subclass of the inner callback to its enclosing task, so
        // sendStatus and uploadDone act on owner; callback becomes the dismiss callback run on
        // success.
        owner.super(callback);
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
