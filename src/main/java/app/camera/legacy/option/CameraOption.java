/*
 * Empty marker interface shared by the option enums in this package.
 */
package app.camera.legacy.option;

public interface CameraOption {
}
