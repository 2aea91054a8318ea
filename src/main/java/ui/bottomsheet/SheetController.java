/*
 * Configures a bottom sheet through its BottomSheetBehavior, taking heights as fractions of the
 * screen height instead of pixels. The constructor looks up the behavior and reads the screen
 * height once. The ratio setters multiply that stored height. The hideable and state setters are
 * deferred through View.post, so they apply on a later pass of the UI thread rather than during
 * the call.
 */
package ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;

/**
 * BottomSheetBehavior 辅助工具，简化常用配置项
 */
public class SheetController {
    @NotNull
    public final View view;
    @NotNull
    public final BottomSheetBehavior<View> behavior;
    public int screenHeight;

    public SheetController(@NotNull View view) {
        this.view = view;
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a child of a
        // CoordinatorLayout or has no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(this.view);
        Context context = view.getContext();
        // Read once here, so later changes to the display height are not seen unless this field is
        // reassigned.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @NotNull
    public final BottomSheetBehavior<View> getBehavior() {
        return behavior;
    }

    /**
     * 是否可向下滚动消失
     *
     * @see BottomSheetBehavior#setHideable(boolean)
     */
    public final void postHideable(boolean hideable) {
        view.post(new Runnable() {
            public final void run() {
                getBehavior().setHideable(hideable);
            }
        });
    }

    /**
     * 传入 true 时不自适应内容高度
     *
     * @see BottomSheetBehavior#setFitToContents(boolean)
     */
    public final void setFitToContents(boolean fitToContents) {
        behavior.setFitToContents(fitToContents != true);
    }

    /**
     * 是否可拖动
     *
     * @see BottomSheetBehavior#setDraggable(boolean)
     */
    public final void setDraggable(boolean draggable) {
        behavior.setDraggable(draggable);
    }

    /**
     * 设置控制高度，代替xml中的高度
     * 0 < x < 1 表示占用屏幕高度比例
     *
     * @see ViewGroup.LayoutParams#height
     */
    public final void setHeightRatio(float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Needs layout params already set on the view. Example: with screenHeight 2000, a ratio of
        // 0.6 gives 1200 px, and 0.3333 gives 666.6, which the cast truncates to 666.
        params.height = (int) (screenHeight * ratio);
        view.setLayoutParams(params);
    }

    /**
     * 设置 HalfExpanded 状态的高度，屏幕高度比例
     */
    public final void setHalfExpandedRatio(float ratio) {
        // The ratio goes to the behavior unchanged; screenHeight is not used here.
        behavior.setHalfExpandedRatio(ratio);
    }

    /**
     * 设置折叠时露出的高度，屏幕高度比例
     */
    public final void setPeekHeightRatio(float ratio) {
        // Uses the same product as setHeightRatio, so 0.25 on a 2000 px screen gives a 500 px
        // peek.
        behavior.setPeekHeight((int) (screenHeight * ratio));
    }

    /**
     * 设置状态
     *
     * @see BottomSheetBehavior#setState(int)
     */
    public final void postState(int state) {
        view.post(new Runnable() {
            public final void run() {
                getBehavior().setState(state);
            }
        });
    }
}
