package k.z.a;

/**
 * Stands in for k.z.a.q, the shrunk scale-matrix providers of the outside touch-tile image view
 * library (com.ixigua.touchtileimageview); q.a.a is its default provider (centre crop), the one the
 * preview page passes. The replacement view plays no transition, so it carries no behaviour.
 */
public final class q {
    private q() {
    }

    public static final class a {
        public static final a a = new a();

        private a() {
        }
    }
}
