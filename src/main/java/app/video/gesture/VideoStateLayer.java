/*
 * Tracks six playback flags for a player layer from integer event codes. handleEvent maps each of
 * the thirteen codes that getTypeList lists to a handler, and the handlers change flags only
 * through the setters. Every setter logs the old and new value, stores the new one, then calls the
 * onStateChanged hook, so a handler that sets four flags fires the hook four times, and a subclass
 * overriding the hook sees each in-between mix of flags. The flags are also public fields; writes
 * made to them directly fire no hook and no log.
 */
package app.video.gesture;

import androidx.annotation.CallSuper;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;

import app.media.video.kit.api.VideoStateInquirer;
import video.layer.base.BaseLayer;
import k.r0.b.a0.playevent.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoStateLayer extends BaseLayer {

    public boolean paused;
    public boolean prepared;
    public boolean completed;
    public boolean error;
    public boolean loading;
    public boolean renderStarted;

    static {
        new Companion(null);
    }

    /**
     * Starts paused and loading; prepared, completed, error and renderStarted stay false until
     * their events arrive.
     */
    public VideoStateLayer() {
        paused = true;
        loading = true;
    }

    public final boolean getPaused() {
        return paused;
    }

    public final boolean getPrepared() {
        return prepared;
    }

    public final boolean getCompleted() {
        return completed;
    }

    public final boolean getError() {
        return error;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final void setPaused(boolean paused) {
        // Logs before assigning, so this.paused still holds the old value in the message.
        Logger.i("VideoStateLayer","isPaused " + this.paused + "  ->  " + paused);
        this.paused = paused;
        // Fires even when the new value equals the old one, so repeated events still reach the
        // hook.
        onStateChanged();
    }

    public final void setPrepared(boolean prepared) {
        Logger.i("VideoStateLayer","isPrepared " + this.prepared + "  ->  " + prepared);
        this.prepared = prepared;
        onStateChanged();
    }

    public final void setCompleted(boolean completed) {
        Logger.i("VideoStateLayer","isCompleted " + this.completed + "  ->  " + completed);
        this.completed = completed;
        onStateChanged();
    }

    public final void setError(boolean error) {
        Logger.i("VideoStateLayer","isError " + this.error + "  ->  " + error);
        this.error = error;
        onStateChanged();
    }

    public final void setLoading(boolean loading) {
        Logger.i("VideoStateLayer","isLoading " + this.loading + "  ->  " + loading);
        this.loading = loading;
        onStateChanged();
    }

    public final void setRenderStarted(boolean renderStarted) {
        Logger.i("VideoStateLayer","isRenderStarted " + this.renderStarted + "  ->  " + renderStarted);
        this.renderStarted = renderStarted;
        onStateChanged();
    }

    /**
     * Empty hook run after each setter; a subclass reads the getters here to react to the current
     * flags.
     */
    public void onStateChanged() {

    }

    @Override
    @CallSuper
    @NotNull
    public ArrayList<Integer> getTypeList() {
        // Holds exactly the thirteen codes the switch in handleEvent handles; keep the two in step
        // when adding a code, since a listed code with no case is answered false.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(102);
        list.add(105);
        list.add(104);
        list.add(106);
        list.add(10009);
        list.add(100010);
        list.add(100011);
        list.add(111);
        list.add(109);
        list.add(107);
        list.add(101);
        list.add(112);
        list.add(202);
        return list;
    }

    @Override
    @CallSuper
    public boolean handleEvent(@Nullable Event event) {
        // A null event goes to BaseLayer's handleEvent and its answer is returned; non-null events
        // never reach the superclass.
        if (event == null) {
            return super.handleEvent(event);
        } else {
            switch(event.getType()) {
                case 101:
                    onPaused();
                    break;
                case 102:
                    onCompleteEvent(event);
                    break;
                case 104:
                    onPlay();
                    break;
                case 105:
                    onStopEvent(event);
                    break;
                case 106:
                    onPlayEvent(event);
                    break;
                case 107:
                    onLoadingStarted();
                    break;
                case 109:
                    onLoadingStopped();
                    break;
                case 111:
                    onPrepared();
                    break;
                case 112:
                    onRenderStarted();
                    break;
                case 202:
                    onSeeking();
                    break;
                case 10009:
                case 100010:
                    onErrorEvent(event);
                    break;
                case 100011:
                    onRestart();
                    break;
                // An unlisted code returns false without touching any flag.
                default:
                    return false;
            }

            return true;
        }
    }

    public final void onLoadingStopped() {
        setLoading(false);
    }

    public final void onLoadingStarted() {
        setLoading(true);
    }

    public final void onRenderStarted() {
        setRenderStarted(true);
    }

    public final void onPlay() {
        // Clears paused only when the inquirer reports playback is not running; otherwise no flag
        // changes and no hook fires.
        VideoStateInquirer videoStateInquirer = getStateInquirer();
        if (!videoStateInquirer.isPlaying()) {
            setPaused(false);
        }
    }

    public final void onPrepared() {
        setPrepared(true);
    }

    /**
     * Order matters for the hook: after the first call paused is false while completed and error
     * may still be true from before.
     */
    public final void onRestart() {
        setPaused(false);
        setLoading(true);
        setCompleted(false);
        setError(false);
    }

    /**
     * Also clears renderStarted, which the seeking, complete and error handlers leave alone; the
     * hook fires five times.
     */
    public final void onPaused() {
        setCompleted(false);
        setPaused(true);
        setLoading(false);
        setError(false);
        setRenderStarted(false);
    }

    public final void onSeeking() {
        setCompleted(false);
        setPaused(true);
        setLoading(true);
        setError(false);
    }

    /**
     * The event is not read; completed is set first, so the hook already sees it true while paused
     * may still be false.
     */
    public final void onCompleteEvent(Event event) {
        setCompleted(true);
        setPaused(true);
        setLoading(false);
        setError(false);
    }

    public final void onErrorEvent(Event event) {
        setPaused(true);
        setLoading(false);
        setCompleted(false);
        setError(true);
    }

    /**
     * Code 106 sets paused true and leaves every other flag alone; the event is not read.
     */
    public final void onPlayEvent(Event event) {
        setPaused(true);
    }

    /**
     * Code 105 clears completed, paused, loading and error; prepared and renderStarted are kept.
     */
    public final void onStopEvent(Event event) {
        setCompleted(false);
        setPaused(false);
        setLoading(false);
        setError(false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
