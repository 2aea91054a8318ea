/*
 * Matches candidates equal to the stored value. A null value matches nothing, because candidates
 * are never null.
 */
package com.fenrozo.common.utility.statemachine

class EqPredicate(private val value: Any?) : (Any) -> Boolean {
    override fun invoke(candidate: Any): Boolean {
        return candidate == value
    }
}
