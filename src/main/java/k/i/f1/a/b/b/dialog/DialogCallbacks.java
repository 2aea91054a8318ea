/*
 * Declares a nested callback for a basic dialog that reports a boolean result and its dismissal.
 */
package k.i.f1.a.b.b.dialog;

/**
 * @brief 基本弹窗处理的对外回调接口抽象。
 */
public interface DialogCallbacks {

    interface Callback {
        void onResult(boolean on);

        void onDismiss();

    }

}
