/*
 * A monitoring record for the direction check. The device id, user id and action tag are fixed at
 * construction, while event, input, output and isHit can be replaced afterwards. As a plain class,
 * it gets no data-class equality or copy.
 */
package com.cyrerio.photosearchbiz.photosearch.monitor

import androidx.annotation.Keep
import core.base.account.info.api.AccountInfoService
import core.framework.account.provider.impl.AccountServiceProvider

@Keep
class AlgDirectionData(
    val did: String = (AccountServiceProvider.get() as AccountInfoService).getDeviceId(),
    val uid: String = (AccountServiceProvider.get() as AccountInfoService).getUserId(),
    val action_type: String = "em_rectify",
    var event: String = "algorithm_client",
    var input: DirectionInput = DirectionInput(),
    var output: DirectionOutput = DirectionOutput(),
    var isHit: Boolean? = null
)
