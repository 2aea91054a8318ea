/*
 * Maps the three private-chat field statuses to PrivateChatState. Any other status is reported as
 * an error with its integer value and returns null, so callers must handle null.
 */
package app.privatechat2

import android.os.Bundle
import app.classroom.logging.ApertureReporter
import edu.drariza.common.TalsaVio

object PrivateChatStatusMapper {

  fun toChatStatus(status: TalsaVio.FieldStatus): PrivateChatState? = when (status) {
    TalsaVio.FieldStatus.PrivateChatOpen -> PrivateChatState.Open
    TalsaVio.FieldStatus.PrivateChatInProcess -> PrivateChatState.InProgress
    TalsaVio.FieldStatus.PrivateChatClose -> PrivateChatState.Close
    else -> {
      ApertureReporter.instance.error(msg = "private_chat_status_error", extra = Bundle().also { it.putInt("status", status.value) })
      null
    }
  }

}
