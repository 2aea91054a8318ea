package com.fenrozo.commonbusiness.service.flipper

import common.base.app.core.application.AppContextHolder

/**
 * @desc 打印工具相关
 */
interface IFlipperService {
    /**
     * Receives the application holder rather than an Activity context.
     */
    fun initFlipper(application: AppContextHolder)
}
