/*
 * One-shot hook given the instance when ServiceManager first registers it.
 */
package k.i.servicelocator;

public interface Callback<T> {
    void accept(T instance);
}
