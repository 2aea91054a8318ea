/*
 * Completion handler shared by every upload subscription; it only logs, because page status comes
 * from the upload callbacks.
 */
package app.upload;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Action;

public final class UploadCompleteAction implements Action {
    public static final  UploadCompleteAction INSTANCE = new UploadCompleteAction();

    @Override
    public final void run() {
        Logger.i("UploadMediaData", "uploadResources onComplete");
    }
}
