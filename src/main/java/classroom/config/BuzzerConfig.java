/*
 * Holds one enabled flag: the Builder's public field defaults to false, and build() copies it once
 * into the immutable BuzzerConfig.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BuzzerConfig {
    public final boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public BuzzerConfig(Builder builder) {
        enabled = builder.isEnabled();
    }

    /**
     * The marker is ignored; build() passes null and this delegates to the copying constructor.
     */
    public BuzzerConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class Builder {
        public boolean enabled;

        public final boolean isEnabled() {
            return enabled;
        }

        @NotNull
        public final BuzzerConfig build() {
            return new BuzzerConfig(this, null);
        }
    }

}
