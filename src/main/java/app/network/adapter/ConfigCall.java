/*
 * Holds an ApiCall in a public field so it can be passed wherever a CallHandle is expected.
 */
package app.network.adapter;

import app.net.service.ApiCall;
import app.sdk.base.common.network.CallHandle;

public class ConfigCall implements CallHandle {

    public ApiCall config;

    public ConfigCall(ApiCall config) {
        this.config = config;
    }
}
