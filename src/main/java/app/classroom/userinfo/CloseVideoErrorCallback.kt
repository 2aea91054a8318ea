/*
 * RxJava error consumer for a close-camera request: passes false to the optional callback and
 * reports the mute request as failed with the given flag.
 */
package app.classroom.userinfo

import app.classroom.equipment.StateReporter
import io.reactivex.functions.Consumer

internal class CloseVideoErrorCallback(private val callback: ((success: Boolean) -> Unit)?, private val flag: Boolean) : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    callback?.invoke(false)
    StateReporter.reportMuteVideoRequest(flag, false)
  }
}
