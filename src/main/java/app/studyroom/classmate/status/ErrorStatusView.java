/*
 * Load-failure status page that supplies its layout and reports bt_retry as its retry view id.
 * bindStatus only checks for null, so msg is never shown on the page.
 */
package app.studyroom.classmate.status;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 加载失败视图
 */
public final class ErrorStatusView extends LoadStatus {

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_room_classmate_list_error_status;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    @Override
    public int getRetryViewId() {
        return R.id.bt_retry;
    }
}
