/*
 * Static logging front that forwards messages under one fixed tag to the proxy set through
 * setLogger. Until a proxy is set, or after null is set, messages are dropped.
 */
package account.sdk.util;

import account.sdk.api.log.AccountLogProxy;

import org.jetbrains.annotations.NotNull;

public final class AccountLogger {

    public static void setLogger(AccountLogProxy logProxy) {
        logger = logProxy;
    }

    public static void info(@NotNull String message) {
        // The field is copied to a local so the null check and the call use the same proxy even if
        // setLogger runs in between.
        AccountLogProxy proxy = logger;
        if (proxy != null) {
            proxy.i("sample-account", message);
        }
    }

    public static void warn(@NotNull String message) {
        AccountLogProxy proxy = logger;
        if (proxy != null) {
            proxy.w("sample-account", message);
        }
    }

    public static void debug(@NotNull String message) {
        AccountLogProxy proxy = logger;
        if (proxy != null) {
            proxy.d("sample-account", message);
        }
    }

    public static void error(@NotNull String message, @NotNull Throwable throwable) {
        AccountLogProxy proxy = logger;
        if (proxy != null) {
            proxy.e("sample-account", message, throwable);
        }
    }

    public static AccountLogProxy logger;
}
