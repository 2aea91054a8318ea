// Shrunk name of the JS-bridge SDK's (no registry serves it) access-check registry: a() is the one
// access checker that filters are added to.
package k.i.x0.b.q.c;

public final class e {
    private static final k.i.x0.b.p.b CHECKER = new k.i.x0.b.p.b();

    private e() {
    }

    public static k.i.x0.b.p.b a() {
        return CHECKER;
    }
}
