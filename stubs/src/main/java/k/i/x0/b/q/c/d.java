// Shrunk name of a JS-bridge SDK (no registry serves it) entry; a_4 is the one JsBridgeSetup registers.
package k.i.x0.b.q.c;

public final class d {
    public static final d a_4 = new d();

    private d() {
    }
}
