/*
 * Starts as UNKNOWN in BrightnessManager until its settings observer first sets Auto or Manual.
 */
package app.brightness;

public enum BrightnessMode{
  Auto, Manual, UNKNOWN
}
