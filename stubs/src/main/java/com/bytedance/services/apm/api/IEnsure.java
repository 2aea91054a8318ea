// Stand-in for com.bytedance.services.apm.api.IEnsure of the APM (performance monitoring) SDK, which no registry
// serves: the reporter interface that apm.core.EnsureHelper hands its reports to. No implementation is
// registered here, so EnsureHelper's reports stay no-ops, as the helper does while no ensurer is set.
package com.bytedance.services.apm.api;

import java.util.Map;

public interface IEnsure {
    boolean ensureTrue(boolean expr, String message);

    void ensureNotReachHere(String message);

    void ensureNotReachHere(String message, Map<String, String> extras);

    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(Throwable throwable, String message);

    void reportLogException(Throwable throwable, String message);
}
