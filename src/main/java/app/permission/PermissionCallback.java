package app.permission;

/**
 * The answer to PermissionChecker2.requestPermissions.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String deniedPermissions);
}
