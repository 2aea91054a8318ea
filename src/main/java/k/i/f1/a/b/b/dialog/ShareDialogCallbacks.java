/*
 * Callback for a share-channel dialog: onResult carries a flag together with the SDK's ShareResult
 * and ShareError, and onDismiss reports that it closed.
 */
package k.i.f1.a.b.b.dialog;

import lib.social.share.sdk.core.api.model.ShareError;
import lib.social.share.sdk.core.api.model.ShareResult;

/**
 * @brief 分享渠道弹窗处理的对外回调接口抽象。
 */
public interface ShareDialogCallbacks {

    /**
     * 回调结果的处理接口
     */
    interface Callback {
        void onResult(boolean isMine, ShareResult result, ShareError error);

        void onDismiss();

    }

}
