/*
 * Light levels reported by SensorStrengthDetector: WEAK at or below its threshold, STRONG above
 * it.
 */
package ui.sensor;

public enum StrengthLevel {
    WEAK,
    STRONG
}
