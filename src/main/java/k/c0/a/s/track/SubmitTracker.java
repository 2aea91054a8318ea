/*
 * Implements ISubmitTrack by logging one fixed event with no parameters for each question photo
 * step, namely take, retake and send.
 */
package k.c0.a.s.track;

import com.fenrozo.commonbusiness.service.solution.ISubmitTrack;

import app.analytics.AnalyticsLogger;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

public final class SubmitTracker implements ISubmitTrack {
    @NotNull
    public final EventHandler handler;

    /**
     * The handler is non-null and is shared by all three events.
     */
    public SubmitTracker(@NotNull EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTake() {
        AnalyticsLogger.logEvent("room_question_photo_click", handler);
    }

    @Override
    public void onReTake() {
        AnalyticsLogger.logEvent("room_question_photo_retake", handler);
    }

    @Override
    public void onSend() {
        AnalyticsLogger.logEvent("room_question_photo_send", handler);
    }
}
