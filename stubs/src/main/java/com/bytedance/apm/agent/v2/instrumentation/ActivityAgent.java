// Stand-in for ByteDance APM's com.bytedance.apm.agent.v2.instrumentation.ActivityAgent (a monitoring SDK that no
// registry serves): the instrumented screens report the start and end of their lifecycle callbacks; here nothing
// is recorded or sent.
package com.bytedance.apm.agent.v2.instrumentation;

public class ActivityAgent {
    public static void onTrace(String className, String methodName, boolean isStart) {
    }
}
