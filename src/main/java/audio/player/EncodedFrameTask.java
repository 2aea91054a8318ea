/*
 * Runs on the main thread, posting event 2 with the elapsed whole seconds and the waveform bytes
 * once warmupCount reaches zero.
 */
package audio.player;

import app.audio.AudioEventBus;

public class EncodedFrameTask implements Runnable {
    public final RecordLoop recordLoop;
    public final byte[] encodedBytes;

    public EncodedFrameTask(RecordLoop recordLoop, byte[] encodedBytes) {
        this.recordLoop = recordLoop;
        this.encodedBytes = encodedBytes;
    }

    public void run(){
        if (recordLoop.recorder.warmupCount <= 0) {
            // Rounds to the nearest second: 2600 ms gives 2.6 + 0.5 = 3.1, cast to 3.
            int time = (int) ((System.currentTimeMillis() - recordLoop.recorder.startTime) * 1.0f / 1000 + 0.5);
            AudioEventBus.getInstance().postEvent(2, time, encodedBytes);
        }

    }
}
