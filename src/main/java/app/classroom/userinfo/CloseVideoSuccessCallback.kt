/*
 * RxJava success consumer for a close-camera request: ignores the response body, passes true to
 * the optional callback and reports the mute request as succeeded with the given flag.
 */
package app.classroom.userinfo

import app.classroom.equipment.StateReporter
import edu.drariza.user.CloseOneCameraResponse
import io.reactivex.functions.Consumer

internal class CloseVideoSuccessCallback(private val callback: ((success: Boolean) -> Unit)?, private val flag: Boolean) : Consumer<CloseOneCameraResponse> {
  override fun accept(t: CloseOneCameraResponse?) {
    callback?.invoke(true)
    StateReporter.reportMuteVideoRequest(flag, true)
  }
}
