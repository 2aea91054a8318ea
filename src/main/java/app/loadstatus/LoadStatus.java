/*
 * Base class for one status screen: it inflates the layout id a subclass gives and wires an
 * optional retry view to the reload listener.
 */
package app.loadstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.reload.ReloadListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 加载状态
 */
public abstract class LoadStatus implements app.loadstatus.StatusLayoutProvider {
    @NotNull
    public final View createView(@NotNull Context context, @Nullable ReloadListener listener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int layoutId = this.getLayoutId();
        // Inflated with no parent, so the root's layout_ attributes are not applied here.
        View statusView = LayoutInflater.from(context).inflate(layoutId, (ViewGroup)null);
        if (!this.hasRetryButton()) {
            Intrinsics.checkExpressionValueIsNotNull(statusView, "statusView");
            return statusView;
        } else {
            int retryViewId = this.getRetryViewId();
            // -1, the default from StatusLayoutProvider.Defaults, means no retry view, so a
            // subclass overrides getRetryViewId to get a click listener; that id must exist in the
            // layout, since findViewById otherwise returns null.
            if (retryViewId != -1) {
                statusView.findViewById(retryViewId).setOnClickListener((View.OnClickListener)(new ReloadClickListener(listener)));
            }

            Intrinsics.checkExpressionValueIsNotNull(statusView, "statusView");
            return statusView;
        }
    }

    /**
     * Returning false skips the retry wiring.
     */
    public boolean hasRetryButton() {
        return app.loadstatus.StatusLayoutProvider.Defaults.isRetryEnabled(this);
    }

    @IdRes
    public int getRetryViewId() {
        return app.loadstatus.StatusLayoutProvider.Defaults.getRetryViewId(this);
    }
}
