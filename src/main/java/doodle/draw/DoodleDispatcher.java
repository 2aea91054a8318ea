/*
 * Forwards tool actions and toggles to an optional ActionCallback and asks a SendBridge to apply
 * its config; while no callback is set, dispatch calls do nothing.
 */
package doodle.draw;

import edu.drariza.board.ActionType;

import doodle.callback.ActionCallback;
import doodle.callback.DoodleMarker;
import app.doodle.bridge.SendBridge;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DoodleDispatcher implements DoodleMarker {

    /**
     * Public and unset by default; until it is assigned, dispatched actions and toggles are
     * dropped silently.
     */
    public ActionCallback callback;

    /**
     * Throws on a null bridge; otherwise applies the config the bridge returns.
     */
    public final void sendConfig(@NotNull SendBridge sendBridge) {
        Intrinsics.checkParameterIsNotNull(sendBridge, "sendBridge");
        sendBridge.getConfig().apply();
    }

    public final void dispatchAction(@NotNull ActionType actionType, boolean needGranted) {
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(actionType, needGranted);
        }
    }

    public final void dispatchToggle(boolean selected) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onToggle(selected);
        }
    }
}
