package com.bytedance.apm.agent.v2.instrumentation;

/**
 * Stand-in for the APM agent's ActivityAgent (ByteDance APM SDK, served by no registry). The real
 * agent times activity lifecycle methods and reports them to the APM server; this plain stand-in
 * lets the instrumented calls run and reports nothing.
 */
public final class ActivityAgent {
    private ActivityAgent() {
    }

    /**
     * Called at the start (isStart true) and end of an instrumented lifecycle method.
     */
    public static void onTrace(String className, String methodName, boolean isStart) {
    }
}
