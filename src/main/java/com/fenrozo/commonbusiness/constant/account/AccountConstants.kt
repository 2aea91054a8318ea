/*
 * Enum of the places a login flow can be entered from.
 */
package com.fenrozo.commonbusiness.constant.account

object AccountConstants {
    enum class LoginEnterFrom {
        /**
         * 默认从其他端
         */
        DEFAULT,

        /**
         * 从library
         */
        LIBRARY
    }
}
