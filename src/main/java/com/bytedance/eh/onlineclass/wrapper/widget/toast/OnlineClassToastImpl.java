/*
 * Both overloads end in one ToastUtil.showShort call. A resource id is first resolved to text
 * through the application context, then gravity is mapped to ToastGravity.
 */
package com.bytedance.eh.onlineclass.wrapper.widget.toast;

import android.view.Gravity;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

import app.toast.ToastGravity;
import app.toast.ToastUtil;

/**
 * Shows the online class toasts through the app's ToastUtil, on the main thread.
 */
public final class OnlineClassToastImpl implements IOnlineClassToast {

    @Override
    public void showToast(@NotNull String text, int duration, int gravity) {
        // Only Gravity.TOP and Gravity.BOTTOM map through. Any other value, including combined
        // flags such as TOP|START, becomes CENTER.
        ToastGravity place = gravity == Gravity.TOP ? ToastGravity.TOP
                : gravity == Gravity.BOTTOM ? ToastGravity.BOTTOM : ToastGravity.CENTER;
        ToastUtil.INSTANCE.showShort(BaseApplication.instance, text, null, duration, place, false);
    }

    @Override
    public void showToast(int resId, int duration, int gravity) {
        showToast(BaseApplication.instance.getString(resId), duration, gravity);
    }
}
