/*
 * Predicate over module names that runs checkInstalled for each name against the captured
 * installed set, with the owning request kept alongside.
 */
package com.ss.android.commons.dynamic.installer.requests

import com.ss.android.commons.dynamic.installer.checkInstalled

internal class DynamicRequestExecuteLambda2(
    val curInstalled: Set<String>,
    val request: DynamicRequest
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        checkInstalled(it, curInstalled)
        TODO()
    }
}
