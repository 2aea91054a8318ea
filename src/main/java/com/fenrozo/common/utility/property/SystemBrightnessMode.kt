/*
 * Three brightness-mode constants: Auto, Manual and UNKNOWN, in that ordinal order.
 */
package com.fenrozo.common.utility.property

enum class SystemBrightnessMode {
    Auto, Manual, UNKNOWN
}
