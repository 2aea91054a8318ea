/*
 * Current user's buzzer outcome; declaration order fixes the ordinals sent in reports.
 */
package app.buzzer;

public enum BuzzerStudentStatus {
    Get,
    Miss,
    Unspecified
}
