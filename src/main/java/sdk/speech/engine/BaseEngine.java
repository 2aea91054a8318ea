/*
 * Joins the empty EngineMarker tag with the Engine lifecycle contract.
 */
package sdk.speech.engine;

public interface BaseEngine extends EngineMarker, Engine {
}
