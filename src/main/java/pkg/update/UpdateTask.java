/*
 * Holds one update request's business name, custom parameters and trigger type until
 * HandlerRegistry runs it, then passes them unchanged to PackageUpdater.sendUpdateRequest.
 */
package pkg.update;

import java.util.Map;

public final class UpdateTask implements Runnable {
    public final String $businessName;
    public final Map<String, String> $customParams;
    public final UpdateRequestType $requestType;

    public UpdateTask(String businessName, Map<String, String> customParams, UpdateRequestType requestType) {
        this.$businessName = businessName;
        this.$customParams = customParams;
        this.$requestType = requestType;
    }

    @Override
    public final void run() {
        PackageUpdater.INSTANCE.sendUpdateRequest(this.$businessName, this.$customParams, this.$requestType);
    }
}
