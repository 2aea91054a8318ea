/*
 * Contract for the panel that runs the actual share: prepare takes the content and a callback that
 * reports acceptance, then dismissal.
 */
package k.i.f1.a.b.b.dialog;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * @brief 正式调用分享渠道预处理的对外统一抽象接口。
 */
public interface SharePanel {

    /**
     * 功能：
     * 回调结果接口。
     */
    interface Callback {
        void onResult(boolean isAccept);
        void onDismiss();
    }

    boolean isShowing();
    void show();
    void dismiss();

    void prepare(ShareContent content, Callback callback);
}
