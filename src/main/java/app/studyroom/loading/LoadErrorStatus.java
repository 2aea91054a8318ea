/*
 * General error state that names its layout and a retry view; binding only null-checks the holder
 * and message.
 */
package app.studyroom.loading;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorStatus extends LoadStatus {
    @Override
    public int getLayoutId() {
        return R.layout.studyroom_load_error;
    }

    @Override
    public int getRetryViewId() {
        return R.id.bt_retry;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper statusViewHelper, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(statusViewHelper, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
