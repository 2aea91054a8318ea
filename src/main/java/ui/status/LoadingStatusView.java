/*
 * Loading-state view that fills its container with three placeholder rows each time it is bound.
 */
package ui.status;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStatusView extends LoadStatus {
    @Override
    public int getLayoutId() {
        return R.layout.profile_layout_status_loading;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The cast requires ll_load_container in the loading layout to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.ll_load_container);
        // 3条数据加载中
        View firstItemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.profile_item_loading, linearLayout, false);
        View secondItemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.profile_item_loading, linearLayout, false);
        View thirdItemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.profile_item_loading, linearLayout, false);
        linearLayout.removeAllViews();
        linearLayout.addView(firstItemView);
        linearLayout.addView(secondItemView);
        linearLayout.addView(thirdItemView);

    }
}
