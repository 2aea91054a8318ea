package app.media.model;

/**
 * The stream statistics of one user that the RTC engine hands to FieldDataListener.onStreamStats.
 * No listener of the repo reads a value from it, so it carries none here.
 */
public class UserStats {
}
