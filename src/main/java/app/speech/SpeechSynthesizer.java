/*
 * An empty marker interface that SpeechComponent extends along with the others.
 */
package app.speech;

public interface SpeechSynthesizer {
}
