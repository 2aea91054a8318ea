// Hands on to dagger.internal.Factory (served by com.google.dagger:dagger): `l.c.d` is the shrunk name under
// which the app's generated *Factory classes implement Dagger's Factory; a factory is also a provider (javax.inject.Provider).
package l.c;

public interface d<T> extends dagger.internal.Factory<T>, javax.inject.Provider<T> {
}
