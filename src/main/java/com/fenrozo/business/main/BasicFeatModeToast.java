/*
 * A Runnable that shows a short toast with the basic feature mode tip, using the application
 * instance as context. HomeActivity posts the shared INSTANCE to the main handler after a delay.
 */
package com.fenrozo.business.main;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.toast.ToastUtil;
import app.common.ViewContextKt;

public final class BasicFeatModeToast implements Runnable {
    public static final BasicFeatModeToast INSTANCE = new BasicFeatModeToast();

    public BasicFeatModeToast() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToastUtil.INSTANCE.showShortWithCancel(BaseApplication.Companion.getInstance(), ViewContextKt.getAppString(R.string.main_basic_feat_mode_tips_text), false);
    }
}
