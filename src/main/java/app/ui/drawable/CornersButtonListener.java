/*
 * Declares one callback that receives a CornersButton and its new boolean state whenever that
 * state changes.
 */
package app.ui.drawable;

import com.bytedance.eh.onlineclass.widget.CornersButton;

import org.jetbrains.annotations.NotNull;

public interface CornersButtonListener {

    /**
     * CornersButton 状态变化回调.
     */
    void onStateChanged(@NotNull CornersButton view, boolean state);
}
