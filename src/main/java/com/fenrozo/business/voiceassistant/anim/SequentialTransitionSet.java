package com.fenrozo.business.voiceassistant.anim;

import androidx.transition.TransitionSet;

/**
 * A transition set whose children run one after another, in the order they were added (the
 * assistant's fade out, then its fade in).
 */
public class SequentialTransitionSet extends TransitionSet {
    public SequentialTransitionSet() {
        setOrdering(ORDERING_SEQUENTIAL);
    }
}
