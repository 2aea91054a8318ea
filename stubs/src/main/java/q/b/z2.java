package q.b;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for the shrunk name of kotlinx.coroutines' SupervisorKt, which it hands on to.
 */
public final class z2 {
    private z2() {
    }

    /** SupervisorJob(parent), with Kotlin's default-argument mask. */
    public static CompletableJob a(Job parent, int mask, Object marker) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }
}
