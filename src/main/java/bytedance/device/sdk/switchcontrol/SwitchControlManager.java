package bytedance.device.sdk.switchcontrol;

/**
 * Both methods refer to the same double-tap wake setting, although their names differ.
 */
public interface SwitchControlManager {

    /**
     * @return boolean   enable=true 双击唤醒功能启用时返回true，否则返回false
     */
    boolean getDoubleClickEnable();

    /**
     * 设置双击唤醒功能，
     *
     * @param enable enable=true 双击唤醒功能将启用；否则，禁用
     */
    void setDoubleClickWakeEnable(boolean enable);

}
