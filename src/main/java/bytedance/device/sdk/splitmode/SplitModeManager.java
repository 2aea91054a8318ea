/*
 * Contract for querying the current split-screen state and adding or removing IModeChangeListener
 * callbacks for changes to it.
 */
package bytedance.device.sdk.splitmode;

public interface SplitModeManager {
    /**
     * 判断当前是否分屏
     * true 分屏，false 没有分屏。
     */
    boolean isSplitMode();

    /**
     * 注册监听
     */
    void registerSplitMode(IModeChangeListener listener);

    /**
     * 取消监听
     */
    void unRegisterSplitMode(IModeChangeListener listener);
}
