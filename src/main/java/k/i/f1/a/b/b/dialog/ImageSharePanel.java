/*
 * Contract for a share panel that works with a list of image URIs: prepare supplies the content,
 * the images and a callback, and the callback later reports acceptance with an image list, or
 * dismissal.
 */
package k.i.f1.a.b.b.dialog;

import android.net.Uri;

import lib.social.share.sdk.core.api.model.ShareContent;

import java.util.ArrayList;

public interface ImageSharePanel {

    /**
     * 功能：
     * 回调结果接口。
     */
    interface Callback {

        void onResult(boolean isAccept, ArrayList<Uri> images);
        void onDismiss();
    }

    boolean isShowing();
    void show();
    void dismiss();

    void prepare(ShareContent content, ArrayList<Uri> images, Callback callback);
}
