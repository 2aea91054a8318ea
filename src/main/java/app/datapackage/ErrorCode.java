/*
 * Enumerates status codes, each carrying a fixed integer, grouped in ranges: 0 to 5 general, 100
 * parameters, 200 to 207 versions, 300 to 305 packages, 500 to 505 syncing, 800 to 803 VM runs,
 * and 1000 as the end marker. toString yields the bare number, so logging or string concatenation
 * shows the integer rather than the constant name.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;

public enum ErrorCode {
    /**
     * Code 0 is the status a new ExecutionResult starts with.
     */
    PTYErrorNone(0),
    PTYErrorNotInitilize(1),
    PTYErrorNotFound(2),
    PTYErrorTimeout(3),
    PTYErrorCancel(4),
    PTYErrorModuleNotFound(5),

    PTYErrorInvalidParams(100),
    PTYErrorAppVersion(200),
    PTYErrorOSVersion(201),
    PTYErrorPyVMVersion(202),
    PTYErrorFoundationVersion(203),
    PTYErrorBridgeVersion(204),
    PTYErrorByteAIVersion(205),
    PTYErrorMLEngineVersion(206),
    PTYErrorOPVersion(207),

    PTYErrorPackageHandler(300),
    PTYErrorPackageModel(301),
    PTYErrorPackageFoundation(302),
    PTYErrorPackageBridge(303),
    PTYErrorPackageByteAI(304),
    PTYErrorPackagePyLib(305),
    PTYErrorSyncing(500),
    PTYErrorSyncNetwork(501),
    PTYErrorSyncMD5(502),
    PTYErrorSyncUnzip(503),
    PTYErrorSyncOffline(504),
    PTYErrorSyncDebug(505),
    PTYErrorVMRun(800),
    PTYErrorVMExit(801),
    PTYErrorVMWatchdog(802),
    PTYErrorMinPYRun(803),
    PTYErrorEnd(1000);

    public final int code;

    public final int getCode() {
        return this.code;
    }

    private ErrorCode(int code) {
        this.code = code;
    }

    @NotNull
    @Override
    public String toString() {
        // For example, PTYErrorSyncMD5 prints as "502"; name() still returns the constant's
        // identifier.
        return String.valueOf(this.code);
    }
}
