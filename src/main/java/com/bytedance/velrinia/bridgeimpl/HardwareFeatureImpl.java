/*
 * Answers the bridge's device-feature queries by key from a DeviceInfo collected in init,
 * returning every value as a string. init registers with the bridge and then collects mDeviceInfo.
 * Most keys in the query method dereference mDeviceInfo.
 */
package com.bytedance.velrinia.bridgeimpl;

import android.text.TextUtils;

import com.bytedance.teldalix.bridgebasic.HardwareFeature;

import app.common3.AppContext;
import lib.core.app.applog.device.DeviceInfo;
import lib.core.app.applog.device.DeviceInfoCollector;
import bridge.DelegateHolder;
import lib.core.log.Logger2;

public class HardwareFeatureImpl implements HardwareFeature {

    public static final String TAG = "HWF";

    private HardwareFeatureImpl() {
    }

    public static HardwareFeatureImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null until init, then set once per init call from DeviceInfoCollector. Any key that reads it
     * before then throws NullPointerException.
     */
    public DeviceInfo mDeviceInfo;

    @Override
    public String getHardwareFeature(String deviceHardwareFeature) {
        boolean isValidParam = (!TextUtils.isEmpty(deviceHardwareFeature) && !TextUtils.isEmpty(deviceHardwareFeature.trim()));
        String retValue = "";
        // A switch on a String calls hashCode, so a null key throws NullPointerException. An
        // unknown key, or gpu_type, keeps the initial retValue.
        switch (deviceHardwareFeature) {
            case "device_type":
                //设备类型
                retValue = mDeviceInfo.getDeviceType();
                break;

            case "os_version":
                //操作系统版本
                retValue = mDeviceInfo.getOsVersion();
                break;
            case "resolution":
                //分辨率
                retValue = mDeviceInfo.getResolution();
                break;

            // All four size keys go through DeviceInfo.formatSize with the same extra arguments 2,
            // 2. disk_total reads getDiskInfo(0) and disk_available reads getDiskInfo(1).
            case "disk_total":
                //磁盘总空间
                retValue = DeviceInfo.formatSize(mDeviceInfo.getDiskInfo(0), 2, 2);
                break;
            case "disk_available":
                //磁盘可用空间
                retValue = DeviceInfo.formatSize(mDeviceInfo.getDiskInfo(1), 2, 2);
                break;
            case "memory_total":
                //内存总大小
                retValue = DeviceInfo.formatSize(mDeviceInfo.getMemoryTotal(), 2, 2);
                break;
            case "memory_available":
                retValue = DeviceInfo.formatSize(mDeviceInfo.getMemoryAvailable(), 2, 2);
                break;

            // Numbers and booleans become text through String.valueOf, so charging and mute yield
            // "true" or "false".
            case "battery":
                //电池电量
                retValue = String.valueOf(mDeviceInfo.getBatteryLevel());
                break;
            case "charging":
                retValue = String.valueOf(mDeviceInfo.isCharging());
                break;
            case "cpu_type":
                retValue = mDeviceInfo.getCpuType();
                break;
            case "cpu_core":
                retValue = mDeviceInfo.getCpuCore();
                break;
            case "gpu_type":
                break;
            case "network":
                retValue = String.valueOf(mDeviceInfo.getNetworkType());
                break;
            case "mute":
                retValue = String.valueOf(mDeviceInfo.isMuted());
                break;
            case "power_mode":
                retValue = String.valueOf(mDeviceInfo.getPowerMode());
                break;
        }

        Logger2.INSTANCE.debug(TAG, "getHardwareFeature, key is: " + deviceHardwareFeature +",result is: " + retValue);
        return retValue;
    }

    /**
     * Throws unless AppContext has a context, so VelriNia.initialize sets the context before
     * calling this.
     */
    public void init() {
        if (AppContext.getContext() == null) {
            throw new RuntimeException("You must call ContextContainer.setContext first.");
        }
        DelegateHolder.instance.getBridge().registerHardwareFeature(this);
        mDeviceInfo = DeviceInfoCollector.getInstance().collect(AppContext.getContext());
    }

    public static final class InstanceHolder {
        public static final HardwareFeatureImpl INSTANCE = new HardwareFeatureImpl();
    }
}
