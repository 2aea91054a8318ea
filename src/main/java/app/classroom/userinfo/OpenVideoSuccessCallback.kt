/*
 * RxJava success consumer for an open-camera request: ignores the response body, passes true to
 * the optional callback and reports the mute request as succeeded with the given flag.
 */
package app.classroom.userinfo

import app.classroom.equipment.StateReporter
import edu.drariza.user.OpenOneCameraResponse
import io.reactivex.functions.Consumer

internal class OpenVideoSuccessCallback(private val callback: ((success: Boolean) -> Unit)?, private val flag: Boolean) : Consumer<OpenOneCameraResponse> {
  override fun accept(t: OpenOneCameraResponse?) {
    callback?.invoke(true)
    StateReporter.reportMuteVideoRequest(flag, true)
  }
}
