/*
 * Callback contract reporting a non-null LoadState change, a float progress value, and a reset of
 * state.
 */
package app.video.gesture;

import app.ui.toast.option.LoadState;

import org.jetbrains.annotations.NotNull;

public interface PlayerStateListener {

    void onStateChanged(@NotNull LoadState state);

    void onProgressChanged(float progress);

    // 重置状态信息
    void onReset();
}
