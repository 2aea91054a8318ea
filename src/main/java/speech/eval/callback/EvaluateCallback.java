/*
 * Receives volume levels, text messages and final scores from an evaluator.
 */
package speech.eval.callback;

public interface EvaluateCallback {
    void onVolume(int volume);
    void onMessage(String message);
    void onScore(float score);
}
