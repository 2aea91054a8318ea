package com.bytedance.eh.onlineclass.submit

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.camera2.CameraError
import app.camera.camera2.PictureParams
import app.service.ServiceLocator
import com.belnodex.edu.ei.R
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast
import com.welsato.common.camera.sdk.CameraListener
import com.welsato.common.camera.sdk.CameraView
import online.drariza.trace.LoggerFactory

/**
 * The homework submit page (route //onlineclass/submit_homework; the online study room opens it
 * once a subject is chosen). The camera takes one picture per homework page; each picture is
 * decoded, saved and uploaded at once by [OnlineHomeworkSubmitViewModel], and the taken pages
 * show in a row (a tap on one drops it). Submit runs the page search over the uploaded pages and
 * closes the page once it succeeds; a failure keeps the pages for another try.
 */
class OnlineHomeworkSubmitActivity : OnlineClassBaseActivity() {

    private val viewModel: OnlineHomeworkSubmitViewModel by lazy {
        ViewModelProvider(this).get(OnlineHomeworkSubmitViewModel::class.java)
    }

    private val previewAdapter = OnlineHomeworkPreviewAdapter()

    private lateinit var cameraView: CameraView
    private lateinit var submitButton: View

    override fun getLayoutId(): Int = R.layout.onlineclass_activity_submit_homework

    override fun initViews() {
        super.initViews()
        cameraView = findViewById(R.id.submit_homework_camera)
        submitButton = findViewById(R.id.submit_homework_submit)
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureParams) {
                // The page is decoded no larger than the camera view shows it.
                viewModel.onHomeworkPictureReady(result, cameraView.width, cameraView.height)
            }

            override fun onCameraError(exception: CameraError) {
                LoggerFactory.getLogger(TAG).info("camera error $exception")
                toast().showToast(R.string.onlineclass_submit_homework_camera_error)
            }
        })

        val previewList = findViewById<RecyclerView>(R.id.submit_homework_preview_list)
        previewList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        previewList.adapter = previewAdapter
        previewAdapter.setOnItemClickListener { _, _, position ->
            viewModel.removeSubmitEntity(position)
            showPages()
        }

        findViewById<View>(R.id.submit_homework_take_photo).setOnClickListener { cameraView.takePicture() }
        submitButton.setOnClickListener { submit() }
        findViewById<View>(R.id.submit_homework_back).setOnClickListener { finish() }

        viewModel.entityAdded.observe(this) { showPages() }
        showPages()
    }

    override fun onResume() {
        super.onResume()
        cameraView.open()
    }

    override fun onDestroy() {
        // Leaving the page drops what it took: running uploads stop and the saved pages go.
        if (isFinishing) {
            viewModel.cancelAndClear()
        }
        super.onDestroy()
    }

    private fun showPages() {
        previewAdapter.setList(viewModel.submitEntities.toList())
        submitButton.isEnabled = viewModel.submitEntities.isNotEmpty()
    }

    private fun submit() {
        if (viewModel.submitEntities.isEmpty()) {
            toast().showToast(R.string.onlineclass_submit_homework_empty)
            return
        }
        // One submit at a time: the button stays off until this one ends.
        submitButton.isEnabled = false
        viewModel.startSearch({
            LoggerFactory.getLogger(TAG).info("submit homework success, homeworkId=${viewModel.homeworkId}")
            toast().showToast(R.string.onlineclass_submit_homework_success)
            finish()
        }, {
            LoggerFactory.getLogger(TAG).info("submit homework failed, homeworkId=${viewModel.homeworkId}")
            submitButton.isEnabled = true
            toast().showToast(R.string.onlineclass_submit_homework_fail)
        })
    }

    private fun toast(): IOnlineClassToast = ServiceLocator.claymoreImpl(IOnlineClassToast::class)

    companion object {
        private const val TAG = "OnlineClass.SubmitHomework"
    }
}
