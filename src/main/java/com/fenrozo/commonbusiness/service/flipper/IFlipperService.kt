/*
 * Declares one initialisation hook that takes the application instance.
 */
package com.fenrozo.commonbusiness.service.flipper

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

/**
 * @desc 打印工具相关
 */
interface IFlipperService {
    fun initFlipper(application: AppContextHolder)
}
