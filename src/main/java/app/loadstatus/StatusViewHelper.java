/*
 * Wraps an inflated status view and looks up its child views by id to set text, images, visibility
 * and click handlers.
 */
package app.loadstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import org.jetbrains.annotations.NotNull;

import app.reload.impl.ReloadTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 在LoadStatus中查找控件并设置注册点击事件辅助类
 */
public final class StatusViewHelper {
    @NotNull
    public final View rootView;

    @NotNull
    public final View getRootView() {
        return rootView;
    }

    public final void hideView(@IdRes int viewId) {
        findView(viewId).setVisibility(View.GONE);
    }

    /**
     * Unchecked cast: the caller's T decides the type, so a wrong type fails with
     * ClassCastException where the result is used, and an id not found gives null.
     */
    @NotNull
    public final <T extends View> T findView(@IdRes int viewId) {
        View view = rootView.findViewById(viewId);
        return (T) view;
    }

    /**
     * The view with this id must be a TextView.
     */
    public final void setTextById(@IdRes int viewId, @NotNull String text) {
        ((TextView)this.findView(viewId)).setText(text);
    }

    /**
     * Each id gets its own wrapper around the same function; with no ids nothing is set.
     */
    public final void setClickListeners(@NotNull Function1<? super View, Unit> listener, @NotNull int... viewIds) {
        for (int viewId : viewIds) {
            View v = this.findView(viewId);
            View.OnClickListener vc = new ViewClickListener(listener);
            v.setOnClickListener(vc);
        }
    }

    /**
     * @description 在LoadStatus中根据viewId设置图片，resourceId为-1时不设置
     */
    public final void setImageById(@IdRes int viewId, @DrawableRes int resourceId) {
        // -1 means no image, so the current drawable is left as is.
        if (resourceId == -1) {
            return;
        }

        ImageView imageView = findView(viewId);
        imageView.setImageResource(resourceId);
    }

    /**
     * Checks all three arguments for null and keeps the view as the root for every lookup.
     */
    public StatusViewHelper(@NotNull View view, @NotNull LoadStatusType loadStatusType, @NotNull ReloadTarget resourcePlaceHolder) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(loadStatusType, "loadStatusType");
        Intrinsics.checkParameterIsNotNull(resourcePlaceHolder, "resourcePlaceHolder");
        this.rootView = view;
    }
}
