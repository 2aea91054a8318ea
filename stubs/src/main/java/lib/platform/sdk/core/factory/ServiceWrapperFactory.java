package lib.platform.sdk.core.factory;

import android.content.Context;

import lib.platform.sdk.core.api.ServiceWrapper;

/**
 * Stand-in for the platform SDK's service wrapper factory (not served by any registry).
 */
public final class ServiceWrapperFactory {
    private ServiceWrapperFactory() {
    }

    public static ServiceWrapper create(Context context) {
        return new ServiceWrapper();
    }
}
