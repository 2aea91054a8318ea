/*
 * Adds to DoodleBridge an owner change and a sync of a doodle's actions with clear, hide and lock
 * flags.
 */
package app.doodle.bridge;

import app.doodle.action.BaseAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SyncBridge extends DoodleBridge {

    void setOwner(@NotNull String newOwnerId);

    void syncItems(@NotNull String doodleId, @NotNull List<? extends BaseAction> items, boolean clear, boolean hide, boolean lock);
}
