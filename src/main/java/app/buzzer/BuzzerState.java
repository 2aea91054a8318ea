/*
 * Switch states whose declaration order sets the ordinals sent in status reports.
 */
package app.buzzer;

public enum BuzzerState {
    BuzzerIdle,
    BuzzerOn,
    BuzzerEnd,
    BuzzerOff,
    Unspecified
}
