// Stand-in for the account SDK's entry point (the sign-in SDK, which no registry serves): init keeps the
// config and reaches no account server, so no one is ever signed in through it.
package app.account.sdk.api;

import com.h.edu.account.api.AccountConfig;

public final class AccountSdk {
    public static final AccountSdk INSTANCE = new AccountSdk();

    private AccountConfig config;

    private AccountSdk() {
    }

    public final void init(AccountConfig config) {
        this.config = config;
    }
}
