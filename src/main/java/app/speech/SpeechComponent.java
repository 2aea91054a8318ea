package app.speech;

/**
 * Bundles the session, synthesizer, recognizer and listener roles into one type.
 */
public interface SpeechComponent extends SpeechSession, SpeechSynthesizer, SpeechRecognizer, SpeechListener {}
