/*
 * Copies the user id and session key from the passport service into UserInfoPrefs once. It then
 * sets a flag in LoginStatusPrefs so later calls skip the copy. AccountSdk.init runs it during
 * startup.
 */
package account.sdk.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.account.prefs.LoginStatusPrefs;
import app.account.prefs.UserInfoPrefs;
import account.sdk.util.AccountLogger;
import passport.core.PassportManager;
import passport.service.PassportService;

public final class AccountMigrator {

    public static final void migratePassportLogin(@NotNull Context context) {
        if (!LoginStatusPrefs.instance.isPassportMigrated()) {
            AccountLogger.info("AccountMigrate, start migrate passport login info");
            PassportService service = PassportManager.getService(context);
            UserInfoPrefs.instance.setUserId(service.getUserId());
            String sessionKey = service.getSessionKey();
            UserInfoPrefs.instance.setSessionKey(sessionKey);
            // The flag is set only after both values are written, so if a getter throws, it stays
            // false and the next call tries again.
            LoginStatusPrefs.instance.setPassportMigrated(true);
        }
    }
}
