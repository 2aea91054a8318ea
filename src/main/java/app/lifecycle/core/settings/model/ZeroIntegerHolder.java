/*
 * Supplies an Integer default rather than a settings object: createDefault returns 0, boxed to an
 * Integer, on every call. The class has no fields, so every instance behaves the same.
 */
package app.lifecycle.core.settings.model;

import org.jetbrains.annotations.NotNull;

import app.infra.settings.api.core.config.defaults.SettingsDefault;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZeroIntegerHolder  implements SettingsDefault<Integer> {

    static {
        new Companion(null);
    }

    @Override
    @NotNull
    public Integer createDefault() {
        return 0;
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
