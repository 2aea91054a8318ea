/*
 * Lazily supplies an instance; ServiceManager calls it at most once per registration.
 */
package k.i.servicelocator;

public interface Provider<T> {
    T provide();
}
