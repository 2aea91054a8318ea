/*
 * Registration contract with one method per bridge interface, each taking a non-null
 * implementation of it. Most of those types extend PTYBaseBridge; IUserProfile does not. What
 * repeated registration of the same kind does is left to the implementer.
 */
package com.bytedance.teldalix.bridgebasic;

import org.jetbrains.annotations.NotNull;

public interface BridgeRegister {
    void registerFeatureUpload(@NotNull FeatureDataHandler taskScheduler);

    void registerHardwareFeature(@NotNull HardwareFeature hf);

    void registerUserProfile(@NotNull IUserProfile up);

    void registerMemCache(@NotNull IMemCache temporaryCache);

    void registerEventMerger(@NotNull DisplayingData eventMerger);

    void registerMonitor(@NotNull IMonitor monitor);

    void registerApplogReport(@NotNull ApplogReportHandler applogReport);

    void registerWebIDELogger(@NotNull IDELogger logger);

    void registerSQL(@NotNull DatabaseAccess dba);

    void registerAttributeProvider(@NotNull CustomParamMap cpm);

    void registerUserDefault(@NotNull UserDefaultStore uds);
}
