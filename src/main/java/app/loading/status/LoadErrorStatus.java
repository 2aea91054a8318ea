/*
 * Error-style status view on the shared error layout that shows the empty-data image. It writes
 * msg as the title only when msg is non-empty and hides the retry button, matching hasRetryButton
 * returning false.
 */
package app.loading.status;

import com.belnodex.edu.ei.R;

import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 空数据状态页：显示空图片，隐藏重试按钮
 */

public final class LoadErrorStatus extends BaseStatus {

    public LoadErrorStatus(int errorImg) {
        super(errorImg);
    }

    // Kotlin 默认参数构造函数，mask 第 0 位置位时 errorImg 取 0
    public LoadErrorStatus(int errorImg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : errorImg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uhdi_load_status_error;
    }

    @Override
    public boolean hasRetryButton() {
        return false;
    }

    @Override
    public int getRetryViewId() {
        return R.id.load_error_btn;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        holder.setImageById(R.id.load_error_img, R.drawable.uhdi_load_status_empty);
        // An empty msg leaves the layout's existing title text untouched instead of writing an
        // empty string.
        String str = msg.length() > 0 ? msg : null;
        if (str != null) {
            holder.setTextById(R.id.load_error_title, str);
        }
        holder.hideView(R.id.load_error_btn);
        // The parent receives the original msg, empty or not.
        super.bindStatus(holder, msg);
    }
}
