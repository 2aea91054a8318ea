package com.fenrozo.business.studyroom.privatechat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belnodex.edu.ei.R

/**
 * The private chat page's tool bar (R.id.tools_container of the page): leave (shut_down_btn),
 * switch camera and take a photo of the question.
 *
 * A take-photo click puts the bar in its loading state: the photo is being taken and submitted,
 * the take-photo button waits and isLoading keeps the page from hiding the bar. The status center
 * (k.c0.a.s.switchmap.PrivateChatStatusCenter) puts it back with showTakePhotoState. Switching
 * the camera is offered only while the teacher's video is shown (enableSwitchCamera); in
 * whiteboard mode the center disables it.
 */
class PrivateChatToolsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isLoading = false
        private set

    private val leaveButton: View
    private val switchCameraButton: View
    private val takePhotoButton: View
    private val loadingView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.studyroom_private_chat_tools, this, true)
        leaveButton = findViewById(R.id.shut_down_btn)
        switchCameraButton = findViewById(R.id.priv_chat_switch_camera_btn)
        takePhotoButton = findViewById(R.id.priv_chat_take_photo_btn)
        loadingView = findViewById(R.id.priv_chat_loading_view)
        showTakePhotoState()
    }

    fun setOnLeaveClickListener(listener: () -> Unit) {
        leaveButton.setOnClickListener { listener() }
    }

    fun setOnSwitchCameraClickListener(listener: () -> Unit) {
        switchCameraButton.setOnClickListener {
            if (switchCameraButton.isEnabled) listener()
        }
    }

    /** A second click while a photo is being submitted is ignored. */
    fun setOnTakePhotoClickListener(listener: () -> Unit) {
        takePhotoButton.setOnClickListener {
            if (!isLoading) {
                showLoadingState()
                listener()
            }
        }
    }

    fun disableSwitchCamera() {
        switchCameraButton.isEnabled = false
        switchCameraButton.alpha = 0.4f
    }

    fun enableSwitchCamera() {
        switchCameraButton.isEnabled = true
        switchCameraButton.alpha = 1f
    }

    fun showTakePhotoState() {
        isLoading = false
        loadingView.visibility = View.GONE
        takePhotoButton.visibility = View.VISIBLE
    }

    private fun showLoadingState() {
        isLoading = true
        takePhotoButton.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }
}
