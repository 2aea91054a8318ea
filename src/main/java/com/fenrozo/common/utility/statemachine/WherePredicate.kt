/*
 * Wraps any one-argument Boolean function as a predicate and delegates each call to it.
 */
package com.fenrozo.common.utility.statemachine

class WherePredicate(private val predicate: (Any) -> Boolean) : (Any) -> Boolean {
    override fun invoke(candidate: Any): Boolean {
        return predicate(candidate)
    }
}
