/*
 * Zero-argument function that returns a new empty HashMap of strings to integers.
 * BoardPacketSender passes INSTANCE to lazy, so each sender gets its own map built on first use.
 */
package board.core;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class forceSubmitMapFactory extends Lambda<HashMap<String, Integer>> implements Function0<HashMap<String, Integer>> {
    public static final forceSubmitMapFactory INSTANCE = new forceSubmitMapFactory();

    public forceSubmitMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, Integer> invoke() {
        return new HashMap<>();
    }
}
