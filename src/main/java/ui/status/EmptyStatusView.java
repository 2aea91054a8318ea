/*
 * Empty-state view for the load-status framework that uses the empty layout and wires the layout's
 * action button to an optional callback. The callback is read at click time, not at bind time, so
 * setting it after binding still takes effect.
 */
package ui.status;

import android.view.View;

import com.belnodex.edu.ei.R;

import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import ui.antishake.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStatusView extends LoadStatus {
    /**
     * Optional action for the button; while it is null, clicks do nothing.
     */
    @Nullable
    public Function0<Unit> onActionClick;

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 设置操作事件
        ViewClickKt.setUnShakeOnClickBlock(holder.findView(R.id.bt_empty_op), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Function0<Unit> onActionClick = EmptyStatusView.this.getOnActionClick();
                if (onActionClick != null) {
                    onActionClick.invoke();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Nullable
    public final Function0<Unit> getOnActionClick() {
        return this.onActionClick;
    }

    public final void setOnActionClick(@Nullable Function0<Unit> onActionClick) {
        this.onActionClick = onActionClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_layout_status_empty;
    }
}
