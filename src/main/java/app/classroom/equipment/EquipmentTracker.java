/*
 * Singleton Logger2 subclass created with the name "equipment". Every StateReporter method sends
 * its event through INSTANCE.info.
 */
package app.classroom.equipment;

import app.logging2.Logger2;

public final class EquipmentTracker extends Logger2 {

    public static final EquipmentTracker INSTANCE;

    public EquipmentTracker() {
        super("equipment");
    }

    static {
        INSTANCE = new EquipmentTracker();
    }
}
