// Hands on to javax.inject.Provider (served by javax.inject:javax.inject): `o.b.a` is the shrunk name under
// which the app's generated Dagger factories and components hold their providers.
package o.b;

public interface a<T> extends javax.inject.Provider<T> {
}
