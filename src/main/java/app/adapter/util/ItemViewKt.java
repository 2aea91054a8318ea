/*
 * Inflates a layout resource with the parent's context and layout params, without attaching the
 * new view to the parent.
 */
package app.adapter.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import org.jetbrains.annotations.NotNull;

public final class ItemViewKt {
    @NotNull
    public static final View getItemView(@NotNull ViewGroup $this$getItemView, @LayoutRes int layoutResId) {
        return LayoutInflater.from($this$getItemView.getContext()).inflate(layoutResId, $this$getItemView, false);
    }
}
