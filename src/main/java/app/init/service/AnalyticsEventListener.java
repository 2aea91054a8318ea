/*
 * Each SDK event becomes a tracking event with the same name; its JSON object, which may be null,
 * is passed to putJson before the event is sent.
 */
package app.init.service;

import app.albedor.EventBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import lib.edu.account.sdk.core.config.EventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards SDK events to the app's event tracking.
 */
public final class AnalyticsEventListener implements EventListener {

    @Override
    public void onEvent(@NotNull String event, @Nullable JSONObject object) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = EventBuilder.create(event);
        builder.putJson(object);
        builder.send();
    }

}
