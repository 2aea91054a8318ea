/*
 * Marker interfaces that tell Container.Builder whether a plugin class is eager or lazy.
 */
package app.plugin;

public interface Strategy {
    public interface Lazy extends Strategy {
    }

    public interface Eager extends Strategy {
    }
}
