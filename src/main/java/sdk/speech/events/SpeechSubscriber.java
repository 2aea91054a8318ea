/*
 * Subscriber type joining message handling, an accept filter and the EventMarker tag.
 */
package sdk.speech.events;

public interface SpeechSubscriber extends EventMarker, MessageSubscriber, MessageFilter {
}
