/*
 * Getters over the profile page's views, each a fresh requireView().findViewById on every read,
 * with nothing cached. requireView throws IllegalStateException while the Fragment has no view,
 * and a view of another class under an id fails with ClassCastException as the getter returns.
 */
package kotlinx.android.synthetic.main.profile_fragment_profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.edu.ei.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.profile.classmate.ClassmateInfoLayout

// The views of profile_fragment_profile, looked up by id in the Fragment that shows the layout.
val Fragment.fl_scan_code: FrameLayout get() = requireView().findViewById(R.id.fl_scan_code)
val Fragment.iv_scan_code: ImageView get() = requireView().findViewById(R.id.iv_scan_code)
val Fragment.fl_settings: FrameLayout get() = requireView().findViewById(R.id.fl_settings)
val Fragment.iv_settings: ImageView get() = requireView().findViewById(R.id.iv_settings)
val Fragment.fl_feedback: FrameLayout get() = requireView().findViewById(R.id.fl_feedback)
val Fragment.iv_feedback: ImageView get() = requireView().findViewById(R.id.iv_feedback)
val Fragment.ll_login: LinearLayout get() = requireView().findViewById(R.id.ll_login)
/**
 * ll_login and ll_unlogin are two separate containers, so changing which one shows takes a read of
 * each.
 */
val Fragment.ll_unlogin: LinearLayout get() = requireView().findViewById(R.id.ll_unlogin)
val Fragment.bt_login: TextView get() = requireView().findViewById(R.id.bt_login)
val Fragment.rfl_avatar: FrameLayout get() = requireView().findViewById(R.id.rfl_avatar)
val Fragment.sdv_avatar: SimpleDraweeView get() = requireView().findViewById(R.id.sdv_avatar)
val Fragment.iv_default_avatar: ImageView get() = requireView().findViewById(R.id.iv_default_avatar)
val Fragment.tv_nick_name: TextView get() = requireView().findViewById(R.id.tv_nick_name)
/**
 * This has the same name and id as tv_grade in the home page's Fragment getters. Both search the
 * current Fragment's root for R.id.tv_grade, so either import finds the same view.
 */
val Fragment.tv_grade: TextView get() = requireView().findViewById(R.id.tv_grade)
val Fragment.tv_shortId: TextView get() = requireView().findViewById(R.id.tv_shortId)
/**
 * Typed as plain View, so only View members such as visibility and click listeners are reachable
 * without a cast.
 */
val Fragment.cl_medal: View get() = requireView().findViewById(R.id.cl_medal)
val Fragment.tv_days: TextView get() = requireView().findViewById(R.id.tv_days)
val Fragment.tv_days_unit: TextView get() = requireView().findViewById(R.id.tv_days_unit)
val Fragment.tv_times: TextView get() = requireView().findViewById(R.id.tv_times)
val Fragment.tv_times_unit: TextView get() = requireView().findViewById(R.id.tv_times_unit)
val Fragment.tv_total_time1: TextView get() = requireView().findViewById(R.id.tv_total_time1)
val Fragment.tv_total_time2: TextView get() = requireView().findViewById(R.id.tv_total_time2)
/**
 * The result is typed as ClassmateInfoLayout itself, so that class's own methods can be called on
 * it directly.
 */
val Fragment.cl_classmate_info: ClassmateInfoLayout get() = requireView().findViewById(R.id.cl_classmate_info)
val Fragment.ll_history_room: LinearLayout get() = requireView().findViewById(R.id.ll_history_room)
val Fragment.rv_teacher: RecyclerView get() = requireView().findViewById(R.id.rv_teacher)
