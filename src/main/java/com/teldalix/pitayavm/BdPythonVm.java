/*
 * Static JNI bridge to a native Python VM, covering initialisation, running a class method in a
 * module, version queries, memory tracing and engine release. getBaseEngineVersion is the only
 * Java logic.
 */
package com.teldalix.pitayavm;

import androidx.annotation.Nullable;

import java.util.List;

public class BdPythonVm {
    // python引擎ID
    public static int ENGINE_ID_PRIMARY = 1;
    public static int ENGINE_ID_SECONDARY = 2;

    public static native String getModuleVersion(int id);
    public static native void initVMOnce(String binRootDir, String pythonLibPath, String pythonHomePath, String pythonSitePackagesPath, String resourceRootDir);
    public static native void releaseAllEngines();
    public static native void releaseEngineWithBusiness(String businessName);
    public static native List<Object> runPythonVmWithBuffer(String className, String methodName, String module, String words, @Nullable List<Object> argv);
    public static native int setupPythonVmSizeOptimize(String dalinkResDir);
    public static native boolean isVMExist();
    public static native String getEngineVersion(int engineId);
    public static native String getBridgeVersion();
    public static native String getPythonVmVersion();
    public static native String getByteAIVersion();
    public static native void startTraceMemory();
    public static native double getTracedMemorySize();
    public static native String dumpStackTrace(String module_name);
    public static native void printErrorToFile();
    public static native void configVM(String lib);
    @Nullable
    public static native String getVMError();

    /**
     * 获取引擎的基础版本号
     */
    public static String getBaseEngineVersion(int engineId) {
        String v = getEngineVersion(engineId);
        int separator1 = v.indexOf("-");
        int separator2 = v.indexOf("_");
        // When only one separator is found, indexOf gives -1 for the other, and max picks the one
        // present. When both occur past index 0, the min below takes the earlier. For example,
        // "2.1.0-beta_3" has '-' at 5 and '_' at 10, giving "2.1.0".
        int separator = Math.max(separator1, separator2);
        if (separator1 > 0 && separator2 > 0) {
            separator = Math.min(separator1, separator2);
        }
        // A separator at index 0, or none at all, leaves the string whole. For example, "2.1.0"
        // returns unchanged.
        return  separator > 0 ? v.substring(0, separator) : v;
    }
}
