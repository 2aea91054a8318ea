// Hands on to dagger.internal.Factory (served by com.google.dagger:dagger): `inject.provider.d` is the shrunk name
// under which the generated *Factory classes of the app implement Dagger's Factory.
package inject.provider;

public interface d<T> extends dagger.internal.Factory<T> {
}
