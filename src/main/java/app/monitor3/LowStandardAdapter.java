/*
 * Adapter chosen for LOW_STANDARD; process returns the incoming ReportData unchanged.
 */
package app.monitor3;

import org.jetbrains.annotations.NotNull;

public final class LowStandardAdapter extends ScopedTaskBase {

    @Override
    @NotNull
    public ReportData process(@NotNull ReportData originData) {
        return originData;
    }
}
