package com.fenrozo.business.studyroom.answerquestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.classroom.status.question.AnswerQuestionStatusCenter
import com.belnodex.edu.ei.R

/**
 * The study room's answer page: the teacher's video large while the student answers the
 * teacher's question; leaving it with the answer button returns RESULT_OK to the room, which then
 * brings its streams back.
 */
class AnswerQuestionActivity : AppCompatActivity() {

    /** Moves the teacher video, board and keynote between the page's containers as the room's mode changes. */
    lateinit var statusCenter: AnswerQuestionStatusCenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.studyroom_activity_answer_question)
        val seated = intent.getBooleanExtra(EXTRA_SEATED, false)
        findViewById<TextView>(R.id.tv_answer_done).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        val title = findViewById<TextView>(R.id.tv_answer_title)
        title.setText(
            if (seated) R.string.studyroom_answer_question_title_seated else R.string.studyroom_answer_question_title
        )
        statusCenter = AnswerQuestionStatusCenter(
            this,
            findViewById(R.id.fl_answer_teacher_video),
            findViewById(R.id.fl_answer_whiteboard),
            findViewById(R.id.fl_answer_keynote),
            findViewById(R.id.fl_answer_small_video),
            findViewById(R.id.dv_answer_small_video),
            {
                // Taken down the stage by the teacher: the answer is over, as with the answer button.
                setResult(Activity.RESULT_OK)
                finish()
            },
            { teacherMode ->
                // The title bar shows over the teacher video; the board takes the whole page.
                title.visibility = if (teacherMode) View.VISIBLE else View.GONE
            }
        )
        statusCenter.applyVideoMode(intent.getBooleanExtra(EXTRA_VIDEO_MODE, false))
        statusCenter.observeCourseWare()
        statusCenter.observeMessages(true)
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
