/*
 * Empty-data status page for the classmate list that supplies its layout id. bindStatus only
 * rejects null arguments, so the layout appears unchanged and msg is ignored.
 */
package app.studyroom.classmate.status;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 空数据视图
 */
public final class EmptyStatusView extends LoadStatus {

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_room_classmate_list_empty_status;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
