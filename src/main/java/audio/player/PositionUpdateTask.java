/*
 * Publishes one item's playback progress on the main thread, skipping ticks while paused, while
 * pendingSkips remain, or when the millisecond position has not changed.
 */
package audio.player;

import app.audio.AudioEventBus;

public class PositionUpdateTask implements Runnable {
    public final PositionTimerTask timerTask;

    public PositionUpdateTask(PositionTimerTask task) {
        this.timerTask = task;
    }

    @Override
    public void run() {
        if (this.timerTask.item != null && this.timerTask.audioPlayer.audioTrack != null) {
            AudioPlayer audioPlayer = this.timerTask.audioPlayer;
            if (!audioPlayer.paused) {
                try {
                    if (audioPlayer.pendingSkips != 0) {
                        audioPlayer.pendingSkips--;
                        return;
                    }

                    // Samples at 48 kHz divided by 48 give milliseconds; for example, 96000 gives
                    // 2000 ms.
                    long nowMs = (int) (audioPlayer.playbackPosition / 48.0f);
                    final float ratio = audioPlayer.playbackPosition / (float) audioPlayer.duration;

                    if (nowMs == audioPlayer.lastPositionMs) {
                        return;
                    }

                    audioPlayer.lastPositionMs = nowMs;

                    // 更新播放条目时间和 ratio
                    timerTask.item.ratio = ratio;
                    // sampleRate here stores whole seconds, so 2000 ms gives 2.
                    timerTask.item.sampleRate = (int) (audioPlayer.lastPositionMs / 1000L);

                    AudioEventBus.getInstance().postEvent(9,
                            timerTask.item.duration, ratio);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
