package com.fenrozo.business.studyroom.viewmodel

import android.os.Looper
import app.infra.online.api.model.event.StudyStatus
import app.studyroom.state.GuideStep
import app.studyroom.state.RoomAction
import app.studyroom.state.RoomEvent
import app.studyroom.state.RoomMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The study room's view model turns the page's events into room actions: a mic permission step
 * becomes the matching dialog action, a negative vote position only logs the click, and a room
 * mode code switches the room's mode.
 */
@RunWith(RobolectricTestRunner::class)
class RoomViewModelTest {

    @Test
    fun eventsBecomeRoomActionsAndModes() {
        val viewModel = RoomViewModel()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleEvent(RoomEvent.RequestMicPermissionEvent(GuideStep.SHOW))
        assertSame(RoomAction.MicPermissionDialogShow.instance, nextAction(viewModel))

        viewModel.handleEvent(RoomEvent.VoteConfirmEvent("ballot-1", 4, -1))
        assertEquals(RoomAction.LogVoteClick("ballot-1", 4, -1), nextAction(viewModel))

        viewModel.handleEvent(RoomEvent.SwitchRoomModeEvent(StudyStatus.answerCode()))
        assertEquals(RoomMode.ANSWER, viewModel.getState().roomMode)
    }

    private fun nextAction(viewModel: RoomViewModel): RoomAction {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { viewModel.getEffectFlow().first() }
    }
}
