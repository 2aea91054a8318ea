/*
 * Names what triggered an update request; isAuto treats every trigger except API as automatic,
 * which subjects it to PackageUpdater's auto-update checks.
 */
package pkg.update;

public enum UpdateRequestType {
    LAUNCH,
    APP_STATUS_CHANGE,
    API;

    private UpdateRequestType() {
    }

    public final boolean isAuto() {
        return this != API;
    }
}
