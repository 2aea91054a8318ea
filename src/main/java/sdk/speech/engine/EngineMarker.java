/*
 * Empty tag interface that BaseEngine extends.
 */
package sdk.speech.engine;

public interface EngineMarker {
}
