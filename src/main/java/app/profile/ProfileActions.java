/*
 * Sends profile-page analytics events, and every event is tagged with the handler given at
 * construction. Each action method logs one fixed event name and does nothing else.
 */
package app.profile;

import app.analytics.AnalyticsLogger;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActions {
    @NotNull
    public final EventHandler handler;

    public final void copyAccount() {
        AnalyticsLogger.logEvent("dali_account_copy", this.handler);
    }

    public final void chooseRoom() {
        AnalyticsLogger.logEvent("mine_choose_room_click", this.handler);
    }

    public ProfileActions(@NotNull EventHandler handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.handler = handler;
    }
}
