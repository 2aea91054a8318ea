/*
 * Declares two extra share channel values, REPORT and SAVELOCAL, as ChannelType entries.
 */
package com.fenrozo.business.share

import k.i.f1.a.b.b.share.ChannelType

enum class ActionChannelType : ChannelType {
    REPORT, SAVELOCAL
}
