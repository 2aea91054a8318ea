// Hands on to dagger.internal.DoubleCheck (served by com.google.dagger:dagger): `l.c.c.a(provider)` is the shrunk
// DoubleCheck.provider, which makes a scoped provider that creates its value once.
package l.c;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class c {
    private c() {
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
