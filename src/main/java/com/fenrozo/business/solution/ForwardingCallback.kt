/*
 * Wraps a nullable callback so it can be passed where a non-null callback is required; invoking it
 * does nothing when the callback is null.
 */
package com.fenrozo.business.solution

class ForwardingCallback(
    private val callback: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        callback?.invoke(any)
    }
}
