/*
 * Compares version requirements read from a JSON object against the versions that BdPythonVm
 * reports, and turns each mismatch into an ErrorCode. checkAllVersions runs the six per-component
 * checks in a fixed order and stops at the first one that does not return PTYErrorNone. A
 * requirement key that is absent counts as satisfied, and every failure is logged under the "PYVV"
 * tag with both the required and the provided string. Four checks use isVersionCompatible from
 * k.i.core.VersionChecker, while the two engine checks use isEngineVersionSatisfied from
 * app.executor.factory.VersionChecker. The class keeps no state beyond its singleton INSTANCE.
 */
package k.i.pythonvm;

import com.teldalix.pitayavm.BdPythonVm;

import k.i.core.VersionChecker;
import app.datapackage.ErrorCode;
import app.log.Logger2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PythonVersionChecker {
    public static final PythonVersionChecker INSTANCE = new PythonVersionChecker();

    /**
     * Skips the check when py_bridge_version is missing or blank; otherwise the bridge version
     * from BdPythonVm must be compatible with the requirement, or PTYErrorBridgeVersion is
     * returned.
     */
    public final ErrorCode checkBridgeVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorBridgeVersion;
            if (!versionInfo.has("py_bridge_version")) {
                return pqErrorCode1;
            }
            String str2 = versionInfo.optString("py_bridge_version");
            boolean bool = true;
            // bool stays true, meaning "nothing to check", unless the requirement holds at least
            // one non-whitespace character.
            if (str2 != null && !StringsKt.isBlank(str2)) bool = false;
            if (bool) {
                return pqErrorCode1;
            }
            String bridgeVersion = BdPythonVm.getBridgeVersion();
            // The provided version goes first and the required version second; swapping them would
            // invert the compatibility test.
            boolean bool2 = VersionChecker.instance.isVersionCompatible(
                    bridgeVersion,
                    str2
            );
            if (!bool2) {
                Logger2.INSTANCE.log(
                        "PYVV", "checkBridgeVersion failed, required " + str2 +
                                ", but provider " + bridgeVersion
                );
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;
    }

    /**
     * Follows the same pattern as the bridge check, but asks BdPythonVm for the ByteAI version
     * before reading the requirement, so that call happens even when the requirement turns out to
     * be blank.
     */
    public final ErrorCode checkByteAIVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorByteAIVersion;
            if (!versionInfo.has("py_byteai_version")) {
                return pqErrorCode1;
            }
            String byteAIVersion = BdPythonVm.getByteAIVersion();
            String byteaiVersionData = versionInfo.optString("py_byteai_version");
            // isOk being true means the requirement is empty or whitespace, so the method returns
            // success without comparing.
            boolean isOk = (byteaiVersionData == null || StringsKt.isBlank(byteaiVersionData));
            if (isOk) {
                return pqErrorCode1;
            }
            boolean bool = VersionChecker.instance.isVersionCompatible(
                    byteAIVersion,
                    byteaiVersionData
            );
            if (!bool) {
                Logger2.INSTANCE.log(
                        "PYVV", "checkByteAIVersion failed, required " + byteaiVersionData +
                                ", but provider " + byteAIVersion
                );
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;

    }

    /**
     * Unlike the checks above, this one has no blank-requirement shortcut: once bytedt_version is
     * present, its value, even an empty string, goes to isEngineVersionSatisfied against the
     * secondary engine's version. A mismatch returns PTYErrorMLEngineVersion, the same code as the
     * ByteNN check, so callers cannot tell the two engines apart from the code alone.
     */
    public final ErrorCode checkByteDTVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorMLEngineVersion;
            if (!versionInfo.has("bytedt_version")) {
                return pqErrorCode1;
            }

            String bytedtVersion = BdPythonVm.getBaseEngineVersion(
                    BdPythonVm.ENGINE_ID_SECONDARY
            );

            String bytedtVersionData = versionInfo.optString("bytedt_version");
            app.executor.factory.VersionChecker versionChecker = app.executor.factory.VersionChecker.INSTANCE;
            // Throws at once if optString produced null, before any comparison or logging.
            Intrinsics.checkNotNullExpressionValue(bytedtVersionData, "requireVersion");
            boolean bool = versionChecker.isEngineVersionSatisfied(
                    bytedtVersion,
                    bytedtVersionData
            );
            if (!bool) {
                Logger2.INSTANCE.log(
                        "PYVV",
                        "checkByteDTVersion failed, required " + bytedtVersionData +
                                ", but provider " + bytedtVersion
                );
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;
    }

    /**
     * Checks the primary engine's version against bytenn_version. getString is used here, so a
     * value that cannot be read as a string raises JSONException instead of being treated as
     * empty.
     */
    public final ErrorCode checkByteNNVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorMLEngineVersion;

        try {
            String str;
            if (!versionInfo.has("bytenn_version")) {
                return pqErrorCode1;
            }

            String bytennVersionData = versionInfo.getString("bytenn_version");
            str = BdPythonVm.getBaseEngineVersion(BdPythonVm.ENGINE_ID_PRIMARY);
            app.executor.factory.VersionChecker versionChecker = app.executor.factory.VersionChecker.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(bytennVersionData, "requireVersion");
            boolean bool = versionChecker.isEngineVersionSatisfied(
                    str,
                    bytennVersionData
            );
            if (!bool) {
                Logger2.INSTANCE.log(
                        "PYVV",
                        "checkByteNNVersion failed, required " + bytennVersionData + ", but provider " + str);
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // branch ends, and the original throwable reaches the caller unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The foundation requirement is compared against getPythonVmVersion, the same provided value
     * that checkVmVersion uses, but a failure here returns PTYErrorFoundationVersion.
     */
    public final ErrorCode checkFoundationVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorFoundationVersion;
            if (!versionInfo.has("py_foundation_version")) {
                return pqErrorCode1;
            }
            String str1 = versionInfo.optString("py_foundation_version");
            boolean isOK = (str1 == null || StringsKt.isBlank(str1));
            if (isOK) {
                return pqErrorCode1;
            }
            String pythonVMVersion = BdPythonVm.getPythonVmVersion();
            boolean bool = VersionChecker.instance.isVersionCompatible(
                    pythonVMVersion,
                    str1
            );
            if (!bool) {
                Logger2.INSTANCE.log(
                    "PYVV", "checkFoundationVersion failed, required " + str1 +
                            ", but provider " + pythonVMVersion
                );
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;
    }

    /**
     * Reads py_vm_version with getString, skips an empty or blank requirement, and returns
     * PTYErrorPyVMVersion when the VM version is not compatible.
     */
    public final ErrorCode checkVmVersion(JSONObject versionInfo) {
        ErrorCode pqErrorCode1 = ErrorCode.PTYErrorNone;
        ErrorCode errorCode = ErrorCode.PTYErrorPyVMVersion;

        try {
            String vmVersionData = null;
            if (!versionInfo.has("py_vm_version")) {
                return pqErrorCode1;
            }

            vmVersionData = versionInfo.getString("py_vm_version");
            boolean isExit = (vmVersionData == null || StringsKt.isBlank(vmVersionData));
            if (isExit) {
                return pqErrorCode1;
            }

            String vmVersion = BdPythonVm.getPythonVmVersion();
            boolean bool = VersionChecker.instance.isVersionCompatible(
                    vmVersion,
                    vmVersionData
            );
            if (!bool) {
                Logger2.INSTANCE.log(
                        "PYVV", "checkVMVersion failed, required " + vmVersionData +
                                ", but provider " + vmVersion
                );
                pqErrorCode1 = errorCode;
            }
            return pqErrorCode1;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the checks in the order VM, foundation, bridge, ByteAI, ByteDT, ByteNN. Each one runs
     * only while the result is still PTYErrorNone. For example, if the VM check passes and the
     * foundation check fails, PTYErrorFoundationVersion is returned and the last four versions are
     * never queried. An empty JSON object passes every check.
     */
    @NotNull
    public final ErrorCode checkAllVersions(@NotNull JSONObject versionInfo) {
        // A null argument fails here, before any BdPythonVm call.
        Intrinsics.checkParameterIsNotNull(versionInfo, "versionInfo");
        ErrorCode errCode;
        errCode = checkVmVersion(versionInfo);
        if (errCode == ErrorCode.PTYErrorNone)
            errCode = checkFoundationVersion(versionInfo);
        if (errCode == ErrorCode.PTYErrorNone)
            errCode = checkBridgeVersion(versionInfo);
        if (errCode == ErrorCode.PTYErrorNone)
            errCode = checkByteAIVersion(versionInfo);
        if (errCode == ErrorCode.PTYErrorNone)
            errCode = checkByteDTVersion(versionInfo);
        if (errCode == ErrorCode.PTYErrorNone)
            errCode = checkByteNNVersion(versionInfo);
        return errCode;
    }

    // Rethrows checked exceptions (JSONException from getString) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable propagates as
        // is. The declared RuntimeException return type exists only so that callers can write
        // "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
