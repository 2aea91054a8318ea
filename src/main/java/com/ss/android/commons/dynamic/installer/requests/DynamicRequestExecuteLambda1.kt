/*
 * Predicate over module names that tests each name against the captured set of currently installed
 * modules and keeps the owning request.
 */
package com.ss.android.commons.dynamic.installer.requests

import com.ss.android.commons.dynamic.installer.checkInstalled

internal class DynamicRequestExecuteLambda1(
    val curInstalled: Set<String>,
    val request: DynamicRequest
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        if (checkInstalled(it, curInstalled)) {
            TODO()
        }
        // Reached only when checkInstalled reports false, so that name is accepted.
        return true
    }
}
