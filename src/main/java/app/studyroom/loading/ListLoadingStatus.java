/*
 * Loading state for a student list. It names a layout and nothing else; binding only null-checks
 * the holder and message.
 */
package app.studyroom.loading;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ListLoadingStatus extends LoadStatus {
    @Override
    public int getLayoutId() {
        return R.layout.studyroom_room_student_list_loading_status;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper statusViewHelper, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(statusViewHelper, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
