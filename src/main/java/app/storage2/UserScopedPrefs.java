/*
 * Creates an HSharedPreferences for a file whose user id comes from a Kotlin function passed in.
 * The function is wrapped as the UserIdProvider.
 */
package app.storage2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * 通过 userIdProvider 提供 user_id 的 HSharedPreferences
 */
public class UserScopedPrefs extends HSharedPreferences {

    public UserScopedPrefs(@NotNull String fileName,
                           @NotNull Function0<Long> userIdProvider) {
        super(fileName);
        setUserIdProvider(new UserIdProvider() {
            @Override
            public long getUserId() {
                // The function runs on every getUserId call, so the id follows its current result
                // rather than a value captured at construction.
                return userIdProvider.invoke();
            }
        });
    }
}
