/*
 * Error state for a student list: it names its layout and a retry view, and binding only
 * null-checks the arguments.
 */
package app.studyroom.loading;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ListErrorStatus extends LoadStatus {
    @Override
    public int getLayoutId() {
        return R.layout.studyroom_room_student_list_error_status;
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
