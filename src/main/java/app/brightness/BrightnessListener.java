/*
 * Callback that receives each value BrightnessManager.applyBrightness pushes, on the caller's
 * thread.
 */
package app.brightness;

public interface BrightnessListener {
  void onBrightnessChanged(float value);
}
