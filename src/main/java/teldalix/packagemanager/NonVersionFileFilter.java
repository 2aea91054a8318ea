/*
 * Filters out only the name _version_.dat, so that listing stored package folders does not treat
 * that file as a business or version folder.
 */
package teldalix.packagemanager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NonVersionFileFilter extends Lambda implements Function1 {
    public static final NonVersionFileFilter INSTANCE = new NonVersionFileFilter();

    public final boolean isNotVersionFile(@NotNull String fileName) {
        // This is an exact areEqual match, so any other spelling or casing passes.
        return !Intrinsics.areEqual(fileName, "_version_.dat");
    }

    @Override
    public Object invoke(Object obj) {
        return isNotVersionFile((String) obj);
    }

    public NonVersionFileFilter() {
        super(1);
    }
}
