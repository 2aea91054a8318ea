/*
 * Declares two boolean state queries, isAvailable and isBusy.
 */
package sdk.speech.engine;

public interface EngineStatus {
    boolean isAvailable();

    boolean isBusy();
}
