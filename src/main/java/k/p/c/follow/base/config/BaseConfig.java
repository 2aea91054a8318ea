/*
 * Abstract base for configuration singletons; its marker constructor only delegates to the
 * no-argument one.
 */
package k.p.c.follow.base.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseConfig {

    public BaseConfig() {
    }

    // Synthetic constructor used by subclasses.
    public BaseConfig(DefaultConstructorMarker marker) {
        this();
    }
}
