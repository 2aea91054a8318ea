/*
 * Receives errors from blank-screen detection and does nothing with them.
 */
package com.edu.classroom.courseware.api.provider.keynote.normal

import io.reactivex.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
