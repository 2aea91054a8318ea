/*
 * SwitchControlManager whose getter always reports double-click wake as disabled and whose setter
 * only logs the requested value, so a set is never reflected by a later get.
 */
package bytedance.device.sdk.internal;

import android.util.Log;

import bytedance.device.sdk.switchcontrol.SwitchControlManager;

public class SwitchControlManagerDefaultImpl implements SwitchControlManager{
    @Override
    public boolean getDoubleClickEnable() {
        Log.d("PolicyDefault","getDoubleClickEnable");
        return false;
    }

    @Override
    public void setDoubleClickWakeEnable(boolean enable) {
        Log.d("PolicyDefault","setDoubleClickWakeEnable enable=" + enable);
    }
}
