/*
 * Loading state for a home screen whose layout is chosen by a flag fixed at construction. It shows
 * no retry button, and binding does nothing beyond null checks on its arguments.
 */
package app.studyroom.loading;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLoadingStatus extends LoadStatus {
    public final boolean isLoading;

    public HomeLoadingStatus(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public int getLayoutId() {
        // true selects the loading layout and false the normal one. The flag is final, so one
        // instance always yields the same layout.
        return this.isLoading ? R.layout.studyroom_home_loading_status : R.layout.studyroom_home_loading_status_normal;
    }

    @Override
    public boolean hasRetryButton() {
        return false;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper statusViewHelper, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(statusViewHelper, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
