package com.fenrozo.commonbusiness.service.growth

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

/**
 * AppsFlyer 归因相关
 */
interface IGrowthService {
    //是否应用安装初始化
    fun isInstallReferrerInit(): Boolean
    //getInstallInviteCode 前请先判断应用安装是否初始化
    fun getInstallInviteCode(): String?
    //检查安装渠道是否有邀请码，若有则提交邀请码
    fun checkAndSubmitInviteCode()
    //app版本是否安装一次
    fun isFirstInstall(): Boolean
    //初始化AppsFlyer
    fun initAppsFlyer(application: AppContextHolder)
}
