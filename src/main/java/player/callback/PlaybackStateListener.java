/*
 * Callback contract for a player view's lifecycle and playback: attach and detach with the view
 * and its state inquirer, string-coded events, errors, status and URL changes, the first rendered
 * frame, play and buffer progress, and speed changes with a reason.
 */
package player.callback;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

import app.media.video.kit.api.VideoStateInquirer;

import org.jetbrains.annotations.NotNull;

public interface PlaybackStateListener {

    void onDetach(@NotNull SimpleMediaView view, @NotNull VideoStateInquirer videoStateInquirer);

    void onAttach(@NotNull SimpleMediaView view, @NotNull VideoStateInquirer videoStateInquirer);

    void onEvent(@NotNull String event);

    void onError(@NotNull String error);

    void onStatus(@NotNull String status);

    void onUrlChanged(@NotNull String url);

    void onFirstFrameRendered();

    /**
     * 播放进度通知
     */
    void onProgressUpdate(int progress);

    /**
     * 缓冲进度通知
     */
    void onBufferUpdate(int progress);

    /**
     * 播放倍速通知
     */
    void onSpeedChanged(float speed, @NotNull String reason);

}
