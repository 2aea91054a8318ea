/*
 * Fills the debug-tool contract by logging one debug line and setting nothing up.
 */
package com.fenrozo.commonbusiness.service.flipper

import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

class FlipperServiceNoop : IFlipperService {

    /**
     * Logs under the tag FlipperServiceNoop, so the call still shows up in debug logs.
     */
    override fun initFlipper(application: AppContextHolder) {
        Logger.d("FlipperServiceNoop", "initFlipper")
    }


}
