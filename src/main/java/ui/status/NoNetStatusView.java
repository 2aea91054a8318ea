/*
 * Error-state view that supplies the error layout and names bt_no_net_op as the retry view. Its
 * binding does nothing, so msg is never shown, and retry handling is left to whatever reads
 * getRetryViewId.
 */
package ui.status;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NoNetStatusView extends LoadStatus {
    @Override
    public int getLayoutId() {
        return R.layout.profile_layout_status_error;
    }

    @Override
    public int getRetryViewId() {
        return R.id.bt_no_net_op;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
