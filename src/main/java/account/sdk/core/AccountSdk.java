/*
 * Single entry point of the account SDK. init sets logging, the event listener and prefs, wires
 * network and security, and migrates passport login data. It then builds the login, user info,
 * relation and notify services and initializes each. State lives in static fields shared by every
 * caller. The getters throw AccountException until init has completed.
 */
package account.sdk.core;

import android.content.Context;

import com.h.edu.account.api.AccountConfig;

import org.jetbrains.annotations.NotNull;

import account.sdk.AccountException;
import account.sdk.api.LoginApi;
import account.sdk.api.NotifyApi;
import account.sdk.api.RelationApi;
import account.login.impl.AccountLoginService;
import app.login.notify.LoginNotifyService;
import app.account.relation.invite.InviteRelationService;
import account.sdk.core.inner.userinfo.UserInfoService;
import app.account.event.EventReporter;
import account.sdk.prefs.AccountPrefs;
import account.sdk.util.AccountLogger;

public final class AccountSdk {

    public final void init(@NotNull AccountConfig config) {
        // After a successful init, later calls do nothing, so the config from the first successful
        // call stays in effect.
        if (!initialized) {
            // The logger is set first so the debug and info lines written by the initializer and
            // migrator below reach the proxy.
            AccountLogger.setLogger(config.getLogProxy());
            EventReporter.instance.setListener(config.getEventListener());
            AccountPrefs.instance.init(config.getContext());
            AccountInitializer.instance.init(config.getContext(), config.getHosts());
            AccountMigrator.migratePassportLogin(config.getContext());
            Object loginCompanion = AccountLoginService.Companion;
            Context context = config.getContext();
            loginService = new AccountLoginService(context);
            Object userInfoCompanion = UserInfoService.Companion;
            Context context1 = config.getContext();
            // The user info and relation services are given the login service, so it must be built
            // before them.
            userInfoService = new UserInfoService(context1, loginService);
            Object relationCompanion = InviteRelationService.Companion;
            Context context2 = config.getContext();
            relationService = new InviteRelationService(context2, loginService);
            // The notify service holds the other three services, so it is created last.
            notifyService = new LoginNotifyService(loginService, userInfoService, relationService);
            // Services are initialized in the order they were built: login first, notify last.
            loginService.init();
            userInfoService.init();
            relationService.init();
            notifyService.init();
            // Set only after every step has returned; if any step throws, initialized stays false
            // and a later call runs all steps again.
            initialized = true;
        }
    }

    @NotNull
    public final LoginApi getLoginService() {
        checkInitialized();
        return loginService;
    }

    @NotNull
    public final RelationApi getRelationService() {
        checkInitialized();
        return relationService;
    }

    @NotNull
    public final NotifyApi getNotifyService() {
        checkInitialized();
        return notifyService;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new AccountException("You must be initialized before using the account SDK", null, 2, null);
        }
    }

    /**
     * Volatile, so a getter on another thread sees true once init has set it.
     */
    public static volatile boolean initialized;
    public static AccountLoginService loginService;
    public static UserInfoService userInfoService;
    public static InviteRelationService relationService;
    public static LoginNotifyService notifyService;
    public static final AccountSdk instance = new AccountSdk();
}
