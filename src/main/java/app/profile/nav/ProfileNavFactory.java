/*
 * Shared single factory whose createNavigator returns a new HomeTabNavigator on every call.
 */
package app.profile.nav;

import org.jetbrains.annotations.NotNull;

public final class ProfileNavFactory {

    @NotNull
    public static final app.profile.nav.ProfileNavFactory instance = new app.profile.nav.ProfileNavFactory();

    @NotNull
    public final app.profile.nav.ProfileNavigator createNavigator() {
        return new HomeTabNavigator();
    }
}
