/*
 * Takes a Matcher and exposes itself as a one-argument Boolean function over any candidate value.
 */
package com.fenrozo.common.utility.statemachine

import app.core.common.utility.statemachine.Matcher

class MatcherPredicate(matcher: Matcher) : (Any) -> Boolean {
    override fun invoke(candidate: Any): Boolean {
        throw NullPointerException()
    }
}
