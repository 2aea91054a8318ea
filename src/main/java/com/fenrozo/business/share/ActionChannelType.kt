package com.fenrozo.business.share

import platform.share.api.panel.ChannelType

/**
 * REPORT and SAVELOCAL are panel actions, given as ChannelType values for the share panel.
 */
enum class ActionChannelType : ChannelType {
    REPORT, SAVELOCAL
}
