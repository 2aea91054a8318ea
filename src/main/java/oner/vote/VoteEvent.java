/*
 * Abstract base for vote states; a subclass's super(null) reaches the marker constructor, which
 * ignores its argument.
 */
package oner.vote;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VoteEvent {
    public VoteEvent() {
    }

    public VoteEvent(DefaultConstructorMarker marker) {
        this();
    }
}
