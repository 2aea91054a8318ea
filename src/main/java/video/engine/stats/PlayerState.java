/*
 * Tracks playback through boolean flags that onEvent sets and an integer state that updateState
 * recomputes from those flags plus the playback state read live from the attached TTVideoEngine.
 * Flags stay set until a later event or reset changes them. reset also detaches the engine and
 * puts state back to 1. An engine must be attached with setEngine before any engine-backed query
 * can return true.
 */
package video.engine.stats;

import com.ss.ttvideoengine.TTVideoEngine;

public class PlayerState {

    public TTVideoEngine engine;
    public boolean ready = false;
    public boolean buffering = false;
    public boolean prepared = false;
    public boolean stopped = false;
    public boolean seeking = false;

    public boolean failed = false;

    /**
     * Written only by updateState and reset, using the code mapping noted above updateState.
     */
    public int state;

    public void setEngine(TTVideoEngine engine) {
        this.engine = engine;
    }

    public int getState() {
        return state;
    }

    /**
     * Engine playback codes 1, 2 and 3 are read as idle, paused and playing, and with no engine
     * each of these queries returns false.
     */
    public boolean isPlaying() {
        return engine != null && engine.getPlaybackState() == 3;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isPaused() {
        return engine != null && engine.getPlaybackState() == 2;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Reads the same prepared flag as isPrepared.
     */
    public boolean isPrepareSent() {
        return prepared;
    }

    public boolean isIdle() {
        return engine != null && engine.getPlaybackState() == 1;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public boolean isReadyAndNotBuffering() {
        return ready && !buffering;
    }

    public boolean isEngineMissing() {
        return engine == null;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isEngineStarted() {
        return engine != null && engine.isStarted();
    }

    /**
     * False while no engine is attached, even if the seeking flag is still set.
     */
    public boolean isSeeking() {
        return engine != null && seeking;
    }

    public void reset() {
        buffering = false;
        stopped = false;
        seeking = false;
        prepared = false;
        engine = null;
        failed = false;
        ready = false;
        state = 1;
    }


    // 状态值：1 空闲，2 暂停，3 拖动中，4 缓冲中，5 播放中
    public void updateState() {
        // Checks run in priority order: seeking beats paused, paused beats
        // ready-and-not-buffering, and buffering counts only after that check fails. For example,
        // ready with buffering set and no seek or pause gives 4.
        if (isSeeking()) {
            state = 3;
        }else if (isPaused()) {
            state = 2;
        }else if (isReadyAndNotBuffering()) {
            state = 5;
        }else if (isBuffering()) {
            state = 4;
        }else {
            state = 1;
        }
    }

    public void onEvent(int event, Object args) {
        switch (event) {
            case 1:
                prepared = true;
                // Runs before seeking is cleared, so a prepare that arrives during a flagged seek
                // with an engine attached still computes 3.
                updateState();
                seeking = false;
                break;
            case 2:
                // Marks ready and clears an earlier failure; event 4 also clears failed.
                failed = false;
                ready = true;
                break;
            case 3:
                // Only event 7 and reset set buffering back to false.
                buffering = true;
                break;
            case 4:
                stopped = true;
                failed = false;
                break;
            case 5:
                seeking = true;
                break;
            case 6:
                seeking = false;
                break;
            case 7:
                com.ss.ttvideoengine.utils.Error error = (args instanceof com.ss.ttvideoengine.utils.Error)
                        ? (com.ss.ttvideoengine.utils.Error) args : null;
                // An error marks failed and clears seeking, buffering, ready and prepared
                // together, so the next updateState falls to 2 or 1.
                failed = true;
                seeking = false;
                buffering = false;
                ready = false;
                prepared = false;
                break;
            default:
                break;
        }
    }
}
