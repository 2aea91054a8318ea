/*
 * Handles the finger-sentence speech intent on the topmost live activity. It asks
 * CameraPermissionDialog for camera permission and passes a trailing callback that opens
 * FingerSentenceSideActivity; the other callback it passes is empty.
 */
package app.sidecommand

import androidx.fragment.app.FragmentActivity
import app.assistant.processor.AssistantProcessor
import app.dialog4.PermissionRequest2
import app.speech.SpeechCommand
import app.speech.SpeechIntent
import app.ui.support.CameraPermissionDialog
import app.util.ActivityTracker
import com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity

class SentenceSideCommand : AssistantProcessor {
    override val commands = listOf(
            SpeechIntent.INTENT_FINGER_SENTENCE
    )

    override fun handle(command: SpeechCommand, param: Map<String, String>): Boolean {
        // With no live activity nothing is requested or opened, yet the method still returns true.
        ActivityTracker.getTopAliveActivity()?.let { activity ->
            CameraPermissionDialog.INSTANCE.requestCameraPermission(PermissionRequest2.of(activity as FragmentActivity), {}) {
                FingerSentenceSideActivity.start(activity)
            }
        }

        return true
    }
}
