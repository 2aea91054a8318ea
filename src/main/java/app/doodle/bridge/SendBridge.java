/*
 * Adds to DoodleBridge the sending of action lists and a page count for a doodle id.
 */
package app.doodle.bridge;

import app.doodle.action.BaseAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SendBridge extends DoodleBridge {

    void sendItems(@NotNull List<? extends BaseAction> items);

    int countPages(@NotNull String doodleId, boolean asClass);
}
