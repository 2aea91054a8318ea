/*
 * Contract for a share-guide dialog whose prepare takes the content and a
 * ShareGuideDialogListener, which reports a boolean result and then dismissal.
 */
package k.i.f1.a.b.b.dialog;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * @brief 分享引导弹窗的对外统一抽象接口。
 */
public interface ShareConfig {

    /**
     * 回调结果的处理接口
     */
    interface ShareGuideDialogListener {
        void onResult(boolean on);
        void onDismiss();
    }

    void show();
    void dismiss();
    boolean isShowing();
    void prepare(ShareContent content, ShareGuideDialogListener listener);
}
