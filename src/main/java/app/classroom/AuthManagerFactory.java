/*
 * Dagger factory that builds a GroupAuthDispatcher from a provided GroupAuthProvider. Each get
 * calls provider.get() and passes the result to newInstance, so every call returns a new
 * dispatcher.
 */
package app.classroom;

import app.auth.state.GroupAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<GroupAuthDispatcher> {
    public final Provider<GroupAuthProvider> provider;

    public AuthManagerFactory(Provider<GroupAuthProvider> provider) {
        this.provider = provider;
    }

    public static AuthManagerFactory create(Provider<GroupAuthProvider> provider) {
        return new AuthManagerFactory(provider);
    }

    public static GroupAuthDispatcher newInstance(GroupAuthProvider groupAuthProvider) {
        return new GroupAuthDispatcher(groupAuthProvider);
    }

    @Override
    public GroupAuthDispatcher get() {
        return newInstance(this.provider.get());
    }
}
