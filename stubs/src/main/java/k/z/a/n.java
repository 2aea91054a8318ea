package k.z.a;

/**
 * Stands in for k.z.a.n, the shrunk animation options of the outside touch-tile image view library
 * (com.ixigua.touchtileimageview): a builder of the transition durations in milliseconds. The
 * replacement view (TouchTileImageView in stubs/) plays no animation, so the values are only kept.
 */
public final class n {
    public long maskDuration;
    public long contentDuration;
    public long alphaDuration;
    public long matrixDuration;

    public static n a() {
        return new n();
    }

    public n d(long duration) {
        maskDuration = duration;
        return this;
    }

    public n c(long duration) {
        contentDuration = duration;
        return this;
    }

    public n b(long duration) {
        alphaDuration = duration;
        return this;
    }

    public n a(long duration) {
        matrixDuration = duration;
        return this;
    }
}
