/*
 * Control operations on an evaluation: reset, cancel and stop.
 */
package speech.eval.callback;

public interface EvaluatorControl {

    /**
     * 重置
     */
    public void reset();

    public void cancel();
    /**
     * 停止
     */
    public void stop();
}
