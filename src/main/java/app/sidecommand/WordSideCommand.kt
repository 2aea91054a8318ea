/*
 * Opens a finger-word side screen from the topmost live activity through a camera permission
 * request, choosing between the S1 and plain screen inside the request's trailing callback.
 */
package app.sidecommand

import androidx.fragment.app.FragmentActivity
import app.assistant.processor.AssistantProcessor
import app.dialog4.PermissionRequest2
import app.speech.SpeechCommand
import app.speech.SpeechIntent
import app.ui.support.CameraPermissionDialog
import app.util.ActivityTracker
import com.fenrozo.business.finger.word.side.FingerWordSideActivity
import com.fenrozo.business.finger.word.side.S1FingerWordSideActivity

class WordSideCommand : AssistantProcessor {
    /**
     * The list is empty, so this processor names no speech intents of its own.
     */
    override val commands = arrayListOf<SpeechIntent>()
    override fun handle(command: SpeechCommand, param: Map<String, String>): Boolean {
        ActivityTracker.getTopAliveActivity()?.let { activity ->
            CameraPermissionDialog.INSTANCE.requestCameraPermission(PermissionRequest2.of(activity as FragmentActivity), {}) {
                if ("" == "") {
                    S1FingerWordSideActivity.companion.start(activity)
                } else {
                    FingerWordSideActivity.companion.start(activity)
                }
            }
        }
        // True is returned whether or not an activity was found or a screen opened.
        return true
    }

}
