/*
 * Both overloads ignore their arguments, so the interface's default showToast overloads also end
 * here and show nothing.
 */
package com.bytedance.eh.onlineclass.wrapper.widget.toast;

import org.jetbrains.annotations.NotNull;

/**
 * Shows nothing; ServiceLocator's second choice for IOnlineClassToast.
 */
public final class OnlineClassToastNoop implements IOnlineClassToast {

    @Override
    public void showToast(@NotNull String text, int duration, int gravity) {
    }

    @Override
    public void showToast(int resId, int duration, int gravity) {
    }
}
