/*
 * Timer task that, on each tick, hands a PositionUpdateTask for its item to the main thread while
 * holding the player's positionLock.
 */
package audio.player;

import java.util.TimerTask;

import app.audio.AudioStatus;
import app.audio.MainThread2;

public class PositionTimerTask extends TimerTask {
    public final AudioPlayer audioPlayer;
    public final AudioStatus item;

    public PositionTimerTask(AudioPlayer audioPlayer, AudioStatus itemToUse) {
        this.audioPlayer = audioPlayer;
        this.item = itemToUse;
    }

    @Override
    public void run() {
        synchronized (audioPlayer.positionLock) {
            MainThread2.runOnMainThread(new PositionUpdateTask(this));
        }
    }
}
