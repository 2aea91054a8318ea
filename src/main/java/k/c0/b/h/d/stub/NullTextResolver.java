/*
 * Implements TextResolver as a stub that ignores every input and always resolves to an empty
 * string.
 */
package k.c0.b.h.d.stub;

import java.util.Map;

import app.sdk.player.api.core.TextResolver;
import k.r0.b.a0.playconfig.PlayConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullTextResolver implements TextResolver {
    static {
        new Companion(null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The map is accepted but neither stored nor read.
     */
    public NullTextResolver(@Nullable Map<String, String> map) {
    }

    // Default-argument bridge: when bit 0 of the mask is set the map is dropped.
    public NullTextResolver(Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : map);
    }

    @Override
    @NotNull
    public String resolve(@Nullable PlayConfig playConfig, @Nullable Map<String, String> args, int position) {
        // Null arguments and any position give the same result, so callers never receive null from
        // this method.
        return "";
    }
}
