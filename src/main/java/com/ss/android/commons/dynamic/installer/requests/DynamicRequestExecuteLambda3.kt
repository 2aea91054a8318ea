/*
 * Maps a module name to a DynamicRequest, capturing the installed set and the owning request for
 * that mapping.
 */
package com.ss.android.commons.dynamic.installer.requests

internal class DynamicRequestExecuteLambda3(
    val curInstalled: Set<String>,
    val request: DynamicRequest
) : (String) -> DynamicRequest {
    override fun invoke(it: String): DynamicRequest {
        TODO()
    }
}
