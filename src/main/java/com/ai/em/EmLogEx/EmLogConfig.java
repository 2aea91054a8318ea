/*
 * Holds two process-wide flags, one for stack printing and one for using EmLog, in a single
 * eagerly created instance; both start false, and each setter returns that instance so calls can
 * be chained.
 */
package com.ai.em.EmLogEx;

public class EmLogConfig{
    private static EmLogConfig instance = new EmLogConfig();
    private boolean needStack = false;
    private boolean useEmLog = false;

    private EmLogConfig() {
    }

    public static EmLogConfig getSingleton() {
        return instance;
    }

    public EmLogConfig enableStackPrint(boolean enable) {
        needStack = enable;
        return this;
    }

    public boolean isStackPrintEnable() {
        return needStack;
    }

    public boolean isUseEmLog() {
        return useEmLog;
    }

    public EmLogConfig useEmLog(boolean use) {
        useEmLog = use;
        return this;
    }
}
