/*
 * Mirrors a Boolean loading LiveData onto a loading dialog, logging each change under the
 * "account" tag. A true value shows the dialog and a false value dismisses it, so the dialog stays
 * open exactly while the view model reports loading.
 */
package com.fenrozo.business.login;

import androidx.lifecycle.Observer;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;

public final class LoadingObserver<T> implements Observer<Boolean> {
    public final LoadingDialog $dialog;

    public LoadingObserver(LoadingDialog dialog) {
        this.$dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        Logger.i("account", "LoginActivity initViewModel loadingStatusLiveData loading:" + bool);
        // The value is unboxed directly, so this observer expects the LiveData never to carry
        // null.
        if (bool.booleanValue()) {
            this.$dialog.show();
        } else {
            this.$dialog.dismiss();
        }
    }
}
