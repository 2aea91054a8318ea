/*
 * Holds observable state for a teacher session screen: the current action, connection state,
 * teacher name, three views, an enabled flag and the board content type. Each method writes
 * through LiveData.value, which must be called on the main thread. The clear methods detach a
 * stored view from its parent before dropping it. onCleared runs both clear methods, so the
 * primary and secondary views are released with the ViewModel, while the preview view is left as
 * it is.
 */
package com.fenrozo.business.studyroom.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TeacherViewModel : ViewModel() {

    val action = MutableLiveData<TeacherAction>()
    val connection = MutableLiveData<ConnectionState>()
    val teacherName = MutableLiveData<String>()

    val previewView = MutableLiveData<View>()
    val primaryView = MutableLiveData<View>()
    val secondaryView = MutableLiveData<View>()

    val enabled = MutableLiveData<Boolean>()

    val board = MutableLiveData<ContentType>()

    enum class TeacherAction {
        LEARN,
        ANSWER,
        LEAVE
    }

    enum class ContentType {
        VIDEO,
        WHITE_BOARD
    }

    enum class ConnectionState {
        CONNECTED, CONNECTING
    }

    fun enable() {
        enabled.value = true
    }

    fun disable() {
        enabled.value = false
    }

    fun showAnswer() {
        action.value = TeacherAction.ANSWER
    }

    fun markConnected() {
        connection.value = ConnectionState.CONNECTED
    }
     fun markConnecting() {
        connection.value = ConnectionState.CONNECTING
    }

    fun showLearn() {
        action.value = TeacherAction.LEARN
    }

    fun showLeave() {
        action.value = TeacherAction.LEAVE
    }

    fun showWhiteBoard() {
        this.board.value = ContentType.WHITE_BOARD
    }

    fun showVideo() {
        this.board.value = ContentType.VIDEO
    }

    /**
     * Has the same effect as showLeave: both set LEAVE.
     */
    fun leave() {
        this.action.value = TeacherAction.LEAVE
    }

    fun clearPrimaryView() {
        val oldView = primaryView.value
        if (oldView != null) {
            // A view that still has a parent cannot be added to another container, so it is
            // detached here before being released.
            if (oldView.parent != null) {
                (oldView.parent as ViewGroup).removeView(oldView)
            }
        }
        // Set to null even when nothing was stored, so observers always receive null.
        primaryView.value = null
    }

    fun clearSecondaryView() {
        val oldView = secondaryView.value
        if (oldView != null) {
            if (oldView.parent != null) {
                (oldView.parent as ViewGroup).removeView(oldView)
            }
        }
        secondaryView.value = null
    }

    fun setPrimaryView(view: View) {
        primaryView.value = view
    }

    fun setSecondaryView(view: View) {
        secondaryView.value = view
    }

    fun setTeacherName(teacherName: String) {
        this.teacherName.value = teacherName
    }

    fun setPreviewView(view: View) {
        this.previewView.value = view
    }

    override fun onCleared() {
        clearPrimaryView()
        clearSecondaryView()
    }
}
