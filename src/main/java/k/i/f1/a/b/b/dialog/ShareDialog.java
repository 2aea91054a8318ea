/*
 * Minimal contract for a share-channel dialog with show, dismiss and a showing check.
 */
package k.i.f1.a.b.b.dialog;

/**
 * @brief 分享渠道弹窗预处理的对外统一抽象接口。
 */
public interface ShareDialog {

    boolean isShowing();

    void show();

    void dismiss();

}
