/*
 * Picks and caches one BalanceController and stores the choice in secondary. It prefers a tracker
 * already set as primary, then a new AccelOrientationTracker, then a new GyroOrientationTracker.
 * releaseControllers stops whichever of the two fields are set.
 */
package orientation.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class OrientationHolder {

    public BalanceController primary;
    public BalanceController secondary;

    static {
        new Companion(null);
    }

    @Nullable
    public final BalanceController resolveController() {
        // Once secondary is set, later calls return it without checking anything again.
        BalanceController orientation = secondary;
        if (orientation != null) {
            return orientation;
        }

        BalanceController accel = primary;
        // Primary is reused only if it is one of the two known tracker types; any other
        // implementation is passed over.
        if (accel instanceof AccelOrientationTracker) {
            secondary = accel;
            return secondary;
        }
        if (accel instanceof GyroOrientationTracker) {
            secondary = accel;
            return accel;
        }

        orientation = new AccelOrientationTracker();
        // A new tracker is kept only if it reports active; if neither does, null is returned and
        // nothing is cached, so the next call tries again.
        if (orientation.isActive()) {
            secondary = orientation;
            return orientation;
        }

        GyroOrientationTracker gyro = new GyroOrientationTracker();
        if (gyro.isActive()) {
            secondary = gyro;
            return gyro;
        }

        return null;
    }

    /**
     * Both fields stay set after stopping, so a later resolveController call returns the same
     * stopped controller.
     */
    public final void releaseControllers() {
        BalanceController accel = primary;
        if (accel != null) {
            accel.stop();
        }

        BalanceController gyro = secondary;
        if (gyro != null) {
            gyro.stop();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
