/*
 * A vote event that carries no data beyond its type.
 */
package oner.vote;

public final class VoteCloseState extends VoteEvent {
    public VoteCloseState() {
        super(null);
    }
}
