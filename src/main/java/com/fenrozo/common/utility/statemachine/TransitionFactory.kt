/*
 * Builds a Transition from a source state and its triggering event by calling the supplied
 * function and casting the result; a result that is not a Transition throws ClassCastException.
 */
package com.fenrozo.common.utility.statemachine

import app.core.common.utility.statemachine.Transition

class TransitionFactory(
    private val createTransitionTo: (sourceState: Any, eventCausedTransition: Any) -> Any
) : (Any, Any) -> Transition {
    override fun invoke(state: Any, event: Any): Transition {
        return createTransitionTo(state, event) as Transition
    }
}
