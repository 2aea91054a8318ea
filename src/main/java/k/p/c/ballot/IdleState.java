/*
 * Data-less BallotState subclass that does not override equals, so instances compare by identity.
 */
package k.p.c.ballot;

public final class IdleState extends BallotState {
    public IdleState() {
        super(null);
    }
}
