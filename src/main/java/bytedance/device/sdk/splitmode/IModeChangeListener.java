/*
 * Callback that receives the new split-screen state, true when split.
 */
package bytedance.device.sdk.splitmode;

public interface IModeChangeListener {
    void onModeChangeCallback(boolean split);
}
