// Stand-in for com.bytedance.apm.internal.ApmDelegate of the APM (performance monitoring) SDK, which no registry
// serves: the SDK's entry object, here only its per-service sampling switch as callers use it (m() the instance,
// c(String) whether a service is switched on). No APM settings are fetched, so every service stays switched off.
package com.bytedance.apm.internal;

public final class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    public static ApmDelegate m() {
        return INSTANCE;
    }

    public boolean c(String serviceName) {
        return false;
    }
}
