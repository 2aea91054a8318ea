/*
 * Wires the network and security layers of the account SDK. It adds the security interceptor to
 * ApiFactory, starts SecuritySdk with AccountConfigImpl, and starts VerifyManager with the given
 * hosts and a timeout. Then it adds the RPC interceptors. AccountSdk.init calls it through the
 * shared instance.
 */
package account.sdk.core;

import android.content.Context;

import java.util.List;

import account.sdk.util.AccountLogger;
import monitor.interceptor.MonitorInterceptor;
import network.api.ApiFactory;
import network.interceptor.CommonInterceptor;
import rpc.core.ServiceFactory;
import security.sdk.core.SecuritySdk;
import security.sdk.core.network.SecurityInterceptor;
import security.sdk.verify.VerifyManager;
import security.sdk.verify.VerifyOptions;

import org.jetbrains.annotations.NotNull;

public final class AccountInitializer {

    public final void init(@NotNull Context context, @NotNull List<String> hosts) {
        AccountLogger.debug("AccountInit, initAccount");
        ApiFactory.addInterceptor(new SecurityInterceptor());
        SecuritySdk.init(new AccountConfigImpl(context));
        VerifyOptions options = new VerifyOptions();
        options.setTimeout(60000L);
        options.setHosts(hosts);
        VerifyManager.init(context, options);
        // Registering ServiceInterceptor.instance here is what makes its session-expiry check run
        // on RPC results. It is passed ahead of the common and monitor interceptors.
        ServiceFactory.addInterceptors(ServiceInterceptor.instance, CommonInterceptor.getInstance(),
                MonitorInterceptor.getInstance());
    }

    public static final AccountInitializer instance = new AccountInitializer();
}
