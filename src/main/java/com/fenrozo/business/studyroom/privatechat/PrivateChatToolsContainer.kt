package com.fenrozo.business.studyroom.privatechat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belnodex.edu.ei.R

/**
 * The private chat page's tool bar: leave (shut_down_btn), switch camera and take a photo of the
 * question. A photo click puts the bar in its loading state (the photo is being taken and handed
 * in) until showTakePhotoState puts it back; the camera switch is off while the teacher shows the
 * whiteboard.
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

    private var onLeave: (() -> Unit)? = null
    private var onSwitchCamera: (() -> Unit)? = null
    private var onTakePhoto: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.studyroom_view_private_chat_tools, this, true)
        leaveButton = findViewById(R.id.shut_down_btn)
        switchCameraButton = findViewById(R.id.private_chat_switch_camera)
        takePhotoButton = findViewById(R.id.private_chat_take_photo)
        loadingView = findViewById(R.id.private_chat_loading)
        leaveButton.setOnClickListener { onLeave?.invoke() }
        switchCameraButton.setOnClickListener { onSwitchCamera?.invoke() }
        takePhotoButton.setOnClickListener {
            if (isLoading) return@setOnClickListener
            showLoadingState()
            onTakePhoto?.invoke()
        }
    }

    fun setOnLeaveClickListener(listener: () -> Unit) {
        onLeave = listener
    }

    fun setOnSwitchCameraClickListener(listener: () -> Unit) {
        onSwitchCamera = listener
    }

    fun setOnTakePhotoClickListener(listener: () -> Unit) {
        onTakePhoto = listener
    }

    fun enableSwitchCamera() {
        switchCameraButton.isEnabled = true
        switchCameraButton.alpha = 1f
    }

    fun disableSwitchCamera() {
        switchCameraButton.isEnabled = false
        switchCameraButton.alpha = 0.4f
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
