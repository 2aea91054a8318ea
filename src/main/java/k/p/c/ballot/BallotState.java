/*
 * Base type for the ballot states passed to BallotStateListener callbacks.
 */
package k.p.c.ballot;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BallotState {
    public BallotState() {
    }

    public BallotState(DefaultConstructorMarker marker) {
        this();
    }
}
