/*
 * Empty tag interface that SpeechSdk implements and SpeechSubscriber extends.
 */
package sdk.speech.events;

public interface EventMarker {
}
