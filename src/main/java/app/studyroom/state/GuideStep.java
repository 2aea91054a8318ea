/*
 * The three steps of the microphone permission guide, as RequestMicPermissionEvent carries them.
 */
package app.studyroom.state;

public enum GuideStep {
    SHOW,
    NEXT,
    CONFIRM
}
