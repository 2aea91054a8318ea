/*
 * Lists three states; the backticks let the type name contain $.
 */
package com.ss.android.commons.dynamic.installer.execute

enum class `DFWorkShop$State` {
    IDLE,
    RUNNING,
    PENDING
}
