package com.fenrozo.business.studyroom.answerquestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.classroom.config.TuitionRoomManager
import com.belnodex.edu.ei.R

/**
 * The study room's answer page: the teacher's video large while the student answers the
 * teacher's question; leaving it with the answer button returns RESULT_OK to the room, which then
 * brings its streams back.
 */
class AnswerQuestionActivity : AppCompatActivity() {

    private lateinit var videoContainer: FrameLayout

    private val teacherVideoObserver = Observer<TextureView> { view ->
        (view.parent as? ViewGroup)?.removeView(view)
        videoContainer.removeAllViews()
        videoContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.studyroom_activity_answer_question)
        videoContainer = findViewById(R.id.fl_answer_teacher_video)
        val seated = intent.getBooleanExtra(EXTRA_SEATED, false)
        findViewById<TextView>(R.id.tv_answer_done).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        findViewById<TextView>(R.id.tv_answer_title).setText(
            if (seated) R.string.studyroom_answer_question_title_seated else R.string.studyroom_answer_question_title
        )
        if (intent.getBooleanExtra(EXTRA_VIDEO_MODE, false)) {
            TuitionRoomManager.teacherVideoDisplayViewModel?.videoViewLiveData?.observe(this, teacherVideoObserver)
        }
    }

    companion object {
        const val EXTRA_ROOM_ID = "room_id"
        const val EXTRA_VIDEO_MODE = "teacher_video_mode"
        const val EXTRA_SEATED = "is_seated"

        fun start(activity: Activity, roomId: String, teacherVideoMode: Boolean, seated: Boolean, requestCode: Int) {
            val intent = Intent(activity, AnswerQuestionActivity::class.java)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_VIDEO_MODE, teacherVideoMode)
                .putExtra(EXTRA_SEATED, seated)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
