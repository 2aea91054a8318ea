package app.settings3;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners for every settings id: each IndividualSettingsManager, those that exist and those made later,
 * tells them of its updates (on the main thread when registered with mainThread true).
 */
public final class SettingsRegistry {
    public static final ConcurrentHashMap<SettingsUpdateListener, Boolean> listeners = new ConcurrentHashMap<>();

    public static void register(SettingsUpdateListener listener, boolean mainThread) {
        listeners.put(listener, mainThread);
        for (IndividualSettingsManager manager : IndividualSettingsManager.instances.values()) {
            manager.listeners.put(listener, mainThread);
        }
    }

    /**
     * Asks every settings id for its settings again (force: even when the last sync is recent); the
     * listeners hear of the result.
     */
    public static void refresh(boolean force) {
        for (IndividualSettingsManager manager : IndividualSettingsManager.instances.values()) {
            manager.updateAsync(force);
        }
    }
}
