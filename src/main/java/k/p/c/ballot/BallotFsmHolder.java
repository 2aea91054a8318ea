/*
 * Shared logger instance tagged "ballot", reachable through INSTANCE.
 */
package k.p.c.ballot;

import app.logging2.Logger2;

public final class BallotFsmHolder extends Logger2 {
    public static final BallotFsmHolder INSTANCE = new BallotFsmHolder();

    public BallotFsmHolder() {
        super("ballot");
    }
}
