/*
 * VideoReporter for class video whose three report methods delegate to
 * VideoReporter.VideoReportHelper. getType returns the type field as it stands at call time,
 * starting as "class", and getEventModule always returns the shared MediaStatusPublisher.instance.
 * JSONException from the helper passes through each report method to the caller.
 */
package app.di.classvideo;

import app.logging2.Logger2;
import classvideo.media.MediaStatusPublisher;
import classroom.report.VideoReporter;

import com.edu.classroom.base.di.ClassroomScope;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * One instance per classroom scope. Every report method forwards to VideoReporter.VideoReportHelper,
 * passing this as the receiver.
 */
@ClassroomScope
public final class JsonMessage implements VideoReporter {

    @Override
    @NotNull
    public String getType() {
        return this.type;
    }

    /**
     * Public and not final, so whatever code assigns it changes what getType reports from then on.
     */
    @NotNull
    public String type = "class";

    @Inject
    public JsonMessage() {
    }

    @Override
    public void reportFirstFrame(@Nullable Integer code, @Nullable Long duration, @Nullable String message) throws JSONException {
        VideoReporter.VideoReportHelper.reportFirstFrame(this, code, duration, message);
    }

    @Override
    public void reportPlayDuration(@Nullable Long duration, @Nullable String message) throws JSONException {
        VideoReporter.VideoReportHelper.reportPlayDuration(this, duration, message);
    }

    @Override
    public void reportPlayStatus(@Nullable Integer code, boolean success, @Nullable String message) throws JSONException {
        VideoReporter.VideoReportHelper.reportPlayStatus(this, code, success, message);
    }

    @Override
    @NotNull
    public Logger2 getEventModule() {
        // Each instance returns the same static publisher object, not a logger of its own.
        return MediaStatusPublisher.instance;
    }
}
