// Shrunk name of the JS-bridge SDK's (no registry serves it) manager; f is the one instance and a(settings)
// keeps the settings. No page runs bridge calls through the stand-in.
package k.i.x0.b;

public final class e {
    public static final e f = new e();

    public volatile b settings;

    private e() {
    }

    public void a(b settings) {
        this.settings = settings;
    }
}
