/*
 * Getters over the study room screen, each running Activity.findViewById over the window's whole
 * view hierarchy on every read. Nothing is cached, so code that updates a view often repeats the
 * search unless it keeps the result. A view whose class differs from the declared type fails with
 * ClassCastException as the getter returns.
 */
package kotlinx.android.synthetic.main.studyroom_activity_room

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.belnodex.edu.ei.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.studyroom.classmate.TuitionToast
import com.fenrozo.business.studyroom.debug.DebugMessageView
import com.fenrozo.business.studyroom.widget.AnimStackLayout
import com.fenrozo.business.studyroom.widget.BottomButtonContainer
import com.fenrozo.business.studyroom.widget.StudentVideoContainer
import com.fenrozo.business.studyroom.widget.TeacherVideoContainer
import com.fenrozo.commonbusiness.uhdi.loading.UHDILoadingView
import com.fenrozo.commonbusiness.uhdi.toolbar.UHDIToolbar

// The views of studyroom_activity_room, looked up by id in the Activity that shows the layout (bt_request_mic
// lies in the bottom button bar's own layout, studyroom_layout_room_mic).
val Activity.tool_bar: UHDIToolbar get() = findViewById(R.id.tool_bar)
/**
 * Activity.tool_bar shares its name with Fragment.tool_bar in login_personal_name_edit. The
 * receiver type keeps the two apart: a call on an Activity reaches this one and searches the
 * window, not a Fragment's root.
 */
val Activity.fl_content: FrameLayout get() = findViewById(R.id.fl_content)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.cv_video_container: View get() = findViewById(R.id.cv_video_container)
val Activity.tvc_teacher: TeacherVideoContainer get() = findViewById(R.id.tvc_teacher)
/**
 * The eight student seats, svc_stu1 to svc_stu8, are separate getters with no indexed form, so
 * code that walks the seats has to list each one.
 */
val Activity.svc_stu1: StudentVideoContainer get() = findViewById(R.id.svc_stu1)
val Activity.svc_stu2: StudentVideoContainer get() = findViewById(R.id.svc_stu2)
val Activity.svc_stu3: StudentVideoContainer get() = findViewById(R.id.svc_stu3)
val Activity.svc_stu4: StudentVideoContainer get() = findViewById(R.id.svc_stu4)
val Activity.svc_stu5: StudentVideoContainer get() = findViewById(R.id.svc_stu5)
val Activity.svc_stu6: StudentVideoContainer get() = findViewById(R.id.svc_stu6)
val Activity.svc_stu7: StudentVideoContainer get() = findViewById(R.id.svc_stu7)
val Activity.svc_stu8: StudentVideoContainer get() = findViewById(R.id.svc_stu8)
val Activity.fl_unsupported_seat_placeholder: FrameLayout get() = findViewById(R.id.fl_unsupported_seat_placeholder)
val Activity.sdv_cover: SimpleDraweeView get() = findViewById(R.id.sdv_cover)
val Activity.tv_study_duration: TextView get() = findViewById(R.id.tv_study_duration)
val Activity.tv_studying: TextView get() = findViewById(R.id.tv_studying)
val Activity.tv_study_status: TextView get() = findViewById(R.id.tv_study_status)
/**
 * This and several other getters here are typed as plain View, so only View members are reachable
 * on them without a cast.
 */
val Activity.rll_count_container: View get() = findViewById(R.id.rll_count_container)
val Activity.sl_avatar: AnimStackLayout get() = findViewById(R.id.sl_avatar)
val Activity.tv_student_count: TextView get() = findViewById(R.id.tv_student_count)
val Activity.iv_encourage_dot: ImageView get() = findViewById(R.id.iv_encourage_dot)
val Activity.fb_invite_classmate: TextView get() = findViewById(R.id.fb_invite_classmate)
val Activity.tuition_toast: TuitionToast get() = findViewById(R.id.tuition_toast)
val Activity.rll_more_message: View get() = findViewById(R.id.rll_more_message)
val Activity.sdv_teacher_ic: SimpleDraweeView get() = findViewById(R.id.sdv_teacher_ic)
val Activity.tv_teacher_name: TextView get() = findViewById(R.id.tv_teacher_name)
val Activity.tv_notice_send_time: TextView get() = findViewById(R.id.tv_notice_send_time)
/**
 * tv_notice and tv_notice_send_time are separate TextViews, so updating both takes a read of each.
 */
val Activity.tv_notice: TextView get() = findViewById(R.id.tv_notice)
val Activity.tv_new_message_ic: TextView get() = findViewById(R.id.tv_new_message_ic)
val Activity.rv_start_learning: View get() = findViewById(R.id.rv_start_learning)
val Activity.bt_start_learning: TextView get() = findViewById(R.id.bt_start_learning)
val Activity.bbc_bottom_button_container: BottomButtonContainer get() = findViewById(R.id.bbc_bottom_button_container)
/**
 * Activity.findViewById searches every view in the window, so it finds this button once the bottom
 * bar's layout is part of the window's hierarchy, and not before.
 */
val Activity.bt_request_mic: View get() = findViewById(R.id.bt_request_mic)
val Activity.ll_network_container: LinearLayout get() = findViewById(R.id.ll_network_container)
val Activity.iv_warning: ImageView get() = findViewById(R.id.iv_warning)
val Activity.clv_warning_loading: UHDILoadingView get() = findViewById(R.id.clv_warning_loading)
val Activity.tv_network_status: TextView get() = findViewById(R.id.tv_network_status)
val Activity.debug_message_view: DebugMessageView get() = findViewById(R.id.debug_message_view)
