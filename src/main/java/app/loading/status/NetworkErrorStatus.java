/*
 * Network-failure status on the shared error layout. It shows the network-error image and titles
 * it with msg, or with the network-fail string if msg is empty. It labels the retry button with
 * the reconnect string.
 */
package app.loading.status;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.loadstatus.StatusViewHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorStatus extends BaseStatus {


    public NetworkErrorStatus(int errorImg) {
        super(errorImg);
    }

    // Kotlin 默认参数构造函数，mask 第 0 位置位时 errorImg 取 0
    public NetworkErrorStatus(int errorImg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : errorImg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uhdi_load_status_error;
    }

    @Override
    public int getRetryViewId() {
        return R.id.load_error_btn;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        holder.setImageById(R.id.load_error_img, R.drawable.uhdi_load_status_net_error);
        // Example: msg "" gives the network-fail string as title; msg "Timeout" is shown
        // unchanged.
        String str = msg.length() > 0 ? msg : null;
        if (str == null) {
            str = ViewContextKt.getAppString(R.string.uhdi_load_network_fail);
        }
        holder.setTextById(R.id.load_error_title, str);
        holder.setTextById(R.id.load_error_btn, ViewContextKt.getAppString(R.string.uhdi_reconnect_network));

        // The original msg is passed up, so the parent never sees the fallback text.
        super.bindStatus(holder, msg);
    }
}
