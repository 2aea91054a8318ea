/*
 * Reporter handed to the security SDK. It says it is enabled and initialized, but it discards
 * every report it receives.
 */
package account.sdk.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import security.sdk.core.report.BaseReporter;
import security.sdk.core.report.Reporter;

public final class NoOpEventReporter extends BaseReporter {

    @Override()
    public boolean isEnabled() {
        return true;
    }

    @Override()
    public boolean init(@NotNull Context context) {
        return true;
    }

    @Override()
    public void report(int code, @Nullable String msg, @Nullable Reporter.Extra extra) {
    }
}
