/*
 * A vote event that carries no data beyond its type.
 */
package oner.vote;

public final class VoteHideState extends VoteEvent {
    public VoteHideState() {
        super(null);
    }
}
