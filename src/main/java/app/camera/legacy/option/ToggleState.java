/*
 * On/off state whose constructor discards its integer argument, so no code is stored.
 */
package app.camera.legacy.option;

public enum ToggleState implements CameraOption {
  OFF(0),
  ON(1);

  ToggleState(int value) {
  }
}
