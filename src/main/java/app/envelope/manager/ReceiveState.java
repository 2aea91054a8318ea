/*
 * Lists three receive states; only UNSPECIFIED has no case number in EnvelopeSwitchMaps.
 */
package app.envelope.manager;

public enum ReceiveState {
    RECEIVED,
    UNRECEIVED,
    UNSPECIFIED
}
