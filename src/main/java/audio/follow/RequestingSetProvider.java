/*
 * Lazy initializer that returns a new, empty LinkedHashSet of strings on each invoke. The set
 * keeps insertion order and ignores duplicate adds.
 */
package audio.follow;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RequestingSetProvider extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static final RequestingSetProvider INSTANCE = new RequestingSetProvider();

    public RequestingSetProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Set<String> invoke() {
        return new LinkedHashSet<>();
    }
}
