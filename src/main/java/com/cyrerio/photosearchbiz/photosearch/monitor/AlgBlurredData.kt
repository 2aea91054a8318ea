/*
 * An immutable monitoring record for the blur check. Its device and user ids are read from the
 * account service each time the defaults are used. It bundles the input, the output and fixed
 * action and event tags.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep
import core.base.account.info.api.AccountInfoService
import core.framework.account.provider.impl.AccountServiceProvider

@Keep
data class AlgBlurredData(
    val did: String = (AccountServiceProvider.get() as AccountInfoService).getDeviceId(),
    val uid: String = (AccountServiceProvider.get() as AccountInfoService).getUserId(),
    val action_type: String = "em_blurred",
    val event: String = "algorithm_client",
    val input: BlurredInput = BlurredInput(),
    val output: BlurredOutput = BlurredOutput(),
    var isHit: Boolean? = null
)
