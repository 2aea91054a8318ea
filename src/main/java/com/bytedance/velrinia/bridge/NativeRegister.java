/*
 * Implements BridgeRegister by handing each registered callback object straight to a private
 * native method, one per interface, keeping no reference on the Java side. The constructor calls
 * setJNIEnv before anything else, so the library providing these natives must already be loaded
 * when an instance is created, or UnsatisfiedLinkError is thrown. Every register call crosses into
 * native code at once. @NonNull is the only guard on arguments.
 */
package com.bytedance.velrinia.bridge;

import androidx.annotation.NonNull;

import com.bytedance.teldalix.bridgebasic.ApplogReportHandler;
import com.bytedance.teldalix.bridgebasic.BridgeRegister;
import com.bytedance.teldalix.bridgebasic.CustomParamMap;
import com.bytedance.teldalix.bridgebasic.DatabaseAccess;
import com.bytedance.teldalix.bridgebasic.DisplayingData;
import com.bytedance.teldalix.bridgebasic.FeatureDataHandler;
import com.bytedance.teldalix.bridgebasic.HardwareFeature;
import com.bytedance.teldalix.bridgebasic.IDELogger;
import com.bytedance.teldalix.bridgebasic.IMemCache;
import com.bytedance.teldalix.bridgebasic.IMonitor;
import com.bytedance.teldalix.bridgebasic.IUserProfile;
import com.bytedance.teldalix.bridgebasic.UserDefaultStore;

public class NativeRegister implements BridgeRegister {

    /**
     * setJNIEnv is the first native call an instance makes, so it runs before any register method
     * on it.
     */
    public NativeRegister() {
        setJNIEnv();
    }

    @Override
    public void registerSQL(@NonNull DatabaseAccess sql) {
        nativeRegisterSQL(sql);
    }

    @Override
    public void registerFeatureUpload(@NonNull FeatureDataHandler featureUpload) {
        nativeRegisterFeatureUpload(featureUpload);
    }

    @Override
    public void registerApplogReport(@NonNull ApplogReportHandler report) {
        nativeRegisterApplogReport(report);
    }

    @Override
    public void registerUserDefault(@NonNull UserDefaultStore userDefaultStore) {
        nativeRegisterUserDefault(userDefaultStore);
    }

    @Override
    public void registerMonitor(@NonNull IMonitor monitor) {
        nativeRegisterMonitor(monitor);
    }

    @Override
    public void registerWebIDELogger(@NonNull IDELogger logger) {
        nativeRegisterWebIDELogger(logger);
    }

    @Override
    public void registerHardwareFeature(@NonNull HardwareFeature hardwareFeature) {
        nativeRegisterHardwareFeature(hardwareFeature);
    }

    /**
     * A DisplayingData object is registered under the event-merger name.
     * DisplayingDataMemoryImpl.init calls registerEventMerger on the bridge.
     */
    @Override
    public void registerEventMerger(@NonNull DisplayingData eventMerger) {
        nativeRegisterEventMerger(eventMerger);
    }

    @Override
    public void registerUserProfile(@NonNull IUserProfile userProfile) {
        nativeRegisterUserProfile(userProfile);
    }

    /**
     * CustomParamMapImpl.init arrives through registerAttributeProvider, although the parameter
     * type is CustomParamMap.
     */
    @Override
    public void registerAttributeProvider(@NonNull CustomParamMap paramMap) {
        nativeRegisterAttributeProvider(paramMap);
    }

    @Override
    public void registerMemCache(@NonNull IMemCache memCache) {
        nativeRegisterMemCache(memCache);
    }

    private native void setJNIEnv();

    private native void nativeRegisterSQL(DatabaseAccess sql);

    private native void nativeRegisterFeatureUpload(FeatureDataHandler featureUpload);

    private native void nativeRegisterApplogReport(ApplogReportHandler report);

    private native void nativeRegisterUserDefault(UserDefaultStore userDefaultStore);

    private native void nativeRegisterMonitor(IMonitor monitor);

    private native void nativeRegisterWebIDELogger(IDELogger logger);

    private native void nativeRegisterHardwareFeature(HardwareFeature feature);

    private native void nativeRegisterEventMerger(DisplayingData eventMerger);

    private native void nativeRegisterUserProfile(IUserProfile userProfile);

    private native void nativeRegisterAttributeProvider(CustomParamMap paramMap);

    private native void nativeRegisterMemCache(IMemCache memCache);
}
