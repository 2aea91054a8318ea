package app.speech;

/**
 * Marker interface with no members; SpeechComponent combines it with the others.
 */
public interface SpeechListener {
}
