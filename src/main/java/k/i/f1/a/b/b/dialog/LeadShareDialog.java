/*
 * Contract for a share-guide dialog: prepare supplies the content and a callback next to show,
 * dismiss and isShowing, and the callback reports accept or decline, then dismissal.
 */
package k.i.f1.a.b.b.dialog;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
* @brief 引导分享弹窗预处理的对外统一抽象接口。
*/
public interface LeadShareDialog {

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
