/*
 * Like actions: doing a like, undoing one, or updating its state.
 */
package com.fenrozo.commonbusiness.feed.digg

enum class DiggType {
    DO_DIGG,
    UNDO_DIGG,
    UPDATE_DIGG
}
