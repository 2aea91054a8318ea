// Shrunk name of the JS-bridge SDK's (no registry serves it) settings and their builder b_2, with the
// values JsBridgeSetup gives them: b(boolean), d(boolean) two switches, a(String) the name the page's JS
// object goes by ("nativeapp"); a() builds.
package k.i.x0.b;

public final class b {
    public final boolean b;
    public final String a;
    public final boolean d;

    b(b_2 builder) {
        this.b = builder.b;
        this.a = builder.a;
        this.d = builder.d;
    }

    public static final class b_2 {
        private boolean b;
        private String a;
        private boolean d;

        public b_2 b(boolean value) {
            this.b = value;
            return this;
        }

        public b_2 a(String value) {
            this.a = value;
            return this;
        }

        public b_2 d(boolean value) {
            this.d = value;
            return this;
        }

        public k.i.x0.b.b a() {
            return new k.i.x0.b.b(this);
        }
    }
}
