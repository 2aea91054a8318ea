/*
 * Loading status page for the classmate list that returns its layout id. bindStatus does nothing
 * beyond rejecting nulls, so msg is ignored, and unlike the error page it reports no retry view
 * id.
 */
package app.studyroom.classmate.status;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoadingStatusView extends app.loadstatus.LoadStatus {

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_room_classmate_list_loading_status;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
