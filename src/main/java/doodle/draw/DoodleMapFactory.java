/*
 * Supplies a new empty HashMap on each invoke; the shared instance serves as the lazy initializer
 * for DoodleDataController's own max-id map.
 */
package doodle.draw;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoodleMapFactory extends Lambda<HashMap<String, Integer>> implements Function0<HashMap<String, Integer>> {

    @Override
    @NotNull
    public final HashMap<String, Integer> invoke() {
        return new HashMap<>();
    }

    public DoodleMapFactory() {
        super(0);
    }

    public static final DoodleMapFactory instance = new DoodleMapFactory();
}
