/*
 * Two trigger sources, TYPE_API and TYPE_APP_LOG, whose toString gives the short tags "api" and
 * "aplog" respectively.
 */
package app.datapackage;

import org.jetbrains.annotations.NotNull;

public enum TriggerType {
    TYPE_API, TYPE_APP_LOG;


    @NotNull
    @Override
    public String toString() {
        switch (this) {
            case TYPE_API:
                return "api";
            case TYPE_APP_LOG:
                return "aplog";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
