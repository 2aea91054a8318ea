/*
 * Handles a failed quick-order request. It shows a short network-error toast and closes the
 * loading dialog that onQuickOrder opened. It moves step from the in-flight 6 back to 5, so
 * setupLoadView rebinds the order card and its quick-order button. It then logs the throwable.
 */
package com.fenrozo.business.studyroom.newbie;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.belnodex.edu.ei.R;

import io.reactivex.functions.Consumer;

import app.toast.ToastUtil;

public final class OrderErrorCallback<T> implements Consumer<Throwable> {
    public final LoadingDialog $dialog;
    public final RoomNewbieActivity this$0;

    public OrderErrorCallback(LoadingDialog $dialog, RoomNewbieActivity $receiver) {
        this.$dialog = $dialog;
        this.this$0 = $receiver;
    }

    @Override
    public final void accept(Throwable th) {
        ToastUtil.INSTANCE.showShortWithCancel(R.string.studyroom_net_error, true);
        this.$dialog.dismiss();
        this.this$0.step = 5;
        Logger.e("STUDYROOM_NEWBIE", "Order study room error", th);
    }
}
