/*
 * Wraps a listener that takes a state and its cause, and passes each call through unchanged.
 */
package com.fenrozo.common.utility.statemachine

class EnterListener(private val listener: (state: Any, cause: Any) -> Unit) :
    (Any, Any) -> Unit {
    override fun invoke(state: Any, cause: Any) {
        listener(state, cause)
    }
}
