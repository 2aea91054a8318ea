/*
 * Getters over one student seat's layout, searched under the View receiver on every read. When
 * called on one seat's root, a getter finds only that seat's copy of the id, even if several seats
 * inflate the same layout into one screen. A search from the Activity would not keep those copies
 * apart.
 */
package kotlinx.android.synthetic.main.studyroom_layout_student.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belnodex.edu.ei.R
import com.facebook.drawee.view.SimpleDraweeView

// The views of studyroom_layout_student, looked up by id in the View that holds the layout.
val View.fl_student_container: FrameLayout get() = findViewById(R.id.fl_student_container)
/**
 * Typed as FrameLayout, so a layout with another class under this id fails with ClassCastException
 * on read.
 */
val View.cl_avatar_container: FrameLayout get() = findViewById(R.id.cl_avatar_container)
val View.sdv_student_cover: SimpleDraweeView get() = findViewById(R.id.sdv_student_cover)
val View.fl_student_camera_container: FrameLayout get() = findViewById(R.id.fl_student_camera_container)
val View.fl_container_request_mic: FrameLayout get() = findViewById(R.id.fl_container_request_mic)
val View.cl_priv_chat_container: FrameLayout get() = findViewById(R.id.cl_priv_chat_container)
val View.iv_student_private_chat: SimpleDraweeView get() = findViewById(R.id.iv_student_private_chat)
val View.rcl_homework_check_container: FrameLayout get() = findViewById(R.id.rcl_homework_check_container)
val View.rfl_praise_container: FrameLayout get() = findViewById(R.id.rfl_praise_container)
val View.iv_praise_count: ImageView get() = findViewById(R.id.iv_praise_count)
/**
 * iv_student_mic_vg is typed as plain View, while the static and gif mic views next to it are read
 * as their own classes.
 */
val View.iv_student_mic_vg: View get() = findViewById(R.id.iv_student_mic_vg)
val View.iv_student_mic_static: ImageView get() = findViewById(R.id.iv_student_mic_static)
val View.iv_student_mic_gif: SimpleDraweeView get() = findViewById(R.id.iv_student_mic_gif)
val View.tv_student_study_time: TextView get() = findViewById(R.id.tv_student_study_time)
