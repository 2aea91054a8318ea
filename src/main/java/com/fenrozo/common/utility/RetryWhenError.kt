/*
 * Argument-free predicate that answers true on every call, so retries never stop.
 */
package com.fenrozo.common.utility

object RetryWhenError : Function0<Boolean> {
    override operator fun invoke() = true
}
