/*
 * Member injector that sets a BallotManager's play-status handler field to the given room
 * listener.
 */
package k.p.c.ballot;

import app.listener.RoomListener;

public final class BallotManagerInjector implements l.b<BallotManager> {
    public static void injectPlayStatusHandler(BallotManager ballotManager, RoomListener roomListener) {
        ballotManager.playStatusHandler = roomListener;
    }
}
