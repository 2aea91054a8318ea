// Hands on to dagger.internal.Preconditions (served by com.google.dagger:dagger): `l.c.g_2.a(value, message)` is the
// shrunk Preconditions.checkNotNull(value, message) that generated Dagger components call on what a component method
// returns; `a(value)` is checkNotNull(value) and `a(value, type)` checkBuilderRequirement(value, type), the check
// a generated component builder makes in build().
package l.c;

import dagger.internal.Preconditions;

public final class g_2 {
    private g_2() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> void a(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
