/*
 * Singleton factory whose createUserInfoProvider returns a new UserInfoProviderImpl on each call.
 */
package login.userinfo;

import org.jetbrains.annotations.NotNull;

public final class UserInfoProviderFactory {

    @NotNull
    public static final UserInfoProviderFactory instance = new UserInfoProviderFactory();

    @NotNull
    public final UserInfoProvider createUserInfoProvider() {
        return new UserInfoProviderImpl();
    }
}
