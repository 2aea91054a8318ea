/*
 * Kinds of change a cell can report, such as collect or progress.
 */
package com.fenrozo.commonbusiness.event.base

enum class CellChangeType {
    COLLECT,
    UNCOLLECT,
    PROGRESS,
    ADD_RECENT,
    ITEM_ACTION,
}
