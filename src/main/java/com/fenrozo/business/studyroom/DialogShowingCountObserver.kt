/*
 * Reacts to changes in RoomActivity's open-dialog count by starting or cancelling its vote-message
 * job.
 */
package com.fenrozo.business.studyroom

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.Logger

class DialogShowingCountObserver<T>(private val activity: RoomActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val count = (value as Number).toInt()
        Logger.d("RoomActivity", "dialogShowingCount changed: $count")
        if (count == 0) {
            // Starts a job only when none exists or the last one is inactive, avoiding duplicates.
            if (null == activity.voteJob || activity.voteJob?.isActive == false) {
                activity.voteJob = activity.lifecycleScope.launchWhenStarted {
                    activity.observeVoteMessages()
                }
            }
        } else if (!activity.roomController.isEnabled()) {
            // With dialogs showing, the vote job stops only if roomController reports not enabled.
            activity.voteJob?.cancel()
        }
    }
}
