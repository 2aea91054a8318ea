/*
 * Keeps the message-center red-dot flag in the preferences file msg_center.prefs, handing
 * BaseUserSP a lambda that reads the user id from AppLog.
 */
package com.fenrozo.commonbusiness.context.store.usersp

import com.fenrozo.commonbusiness.context.store.BaseUserSP
import com.fenrozo.commonbusiness.context.store.PrefDelegate
import com.ss.android.common.applog.AppLog

/**
 * 消息中心保存到SP的地方
 */
object MsgCenterSp : BaseUserSP(
    "msg_center.prefs",
    // 当前用户 id, 无法解析时为 0
    { AppLog.getUserId().toLongOrNull() ?: 0L }
) {

    // PrefDelegate reads and writes this under the key has_last_msg_reddot and supplies false when
    // nothing is stored.
    var hasLastMsgReddot: Boolean by PrefDelegate(this, "has_last_msg_reddot", false)
}
