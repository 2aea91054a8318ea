/*
 * Each property here is a getter that runs requireView().findViewById on every read, so nothing is
 * cached. A read while the Fragment has no view, before onCreateView returns or after
 * onDestroyView, throws IllegalStateException from requireView.
 */
package kotlinx.android.synthetic.main.home_fragment_home

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belnodex.edu.ei.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.widget.HomeTabLayout

// The views of home_fragment_home, looked up by id in the Fragment that shows the layout.
val Fragment.fl_avatar_container: FrameLayout get() = requireView().findViewById(R.id.fl_avatar_container)
/**
 * The generic findViewById result is cast to the declared type as the getter returns, so any class
 * other than SimpleDraweeView under this id fails with ClassCastException.
 */
val Fragment.sdv_user_avatar: SimpleDraweeView get() = requireView().findViewById(R.id.sdv_user_avatar)
val Fragment.rfl_default_avatar: FrameLayout get() = requireView().findViewById(R.id.rfl_default_avatar)
val Fragment.iv_avatar_default: ImageView get() = requireView().findViewById(R.id.iv_avatar_default)
/**
 * The profile page's getters also declare Fragment.tv_grade, and both look up R.id.tv_grade in the
 * current Fragment's root, so either import finds the same view.
 */
val Fragment.tv_grade: TextView get() = requireView().findViewById(R.id.tv_grade)
val Fragment.v_gradle: View get() = requireView().findViewById(R.id.v_gradle)
val Fragment.fl_wishes_container: FrameLayout get() = requireView().findViewById(R.id.fl_wishes_container)
val Fragment.tv_wishes: TextView get() = requireView().findViewById(R.id.tv_wishes)
val Fragment.ll_time_container: LinearLayout get() = requireView().findViewById(R.id.ll_time_container)
val Fragment.tv_hour: TextView get() = requireView().findViewById(R.id.tv_hour)
val Fragment.tv_hour_title: TextView get() = requireView().findViewById(R.id.tv_hour_title)
val Fragment.tv_min: TextView get() = requireView().findViewById(R.id.tv_min)
val Fragment.rfl_people_to_beat_container: FrameLayout get() = requireView().findViewById(R.id.rfl_people_to_beat_container)
val Fragment.tv_people_to_beat: TextView get() = requireView().findViewById(R.id.tv_people_to_beat)
val Fragment.iv_dali_bird: ImageView get() = requireView().findViewById(R.id.iv_dali_bird)
val Fragment.hsv_function_entry_container: HorizontalScrollView get() = requireView().findViewById(R.id.hsv_function_entry_container)
val Fragment.ll_function_entry_container: LinearLayout get() = requireView().findViewById(R.id.ll_function_entry_container)
val Fragment.tab_layout: HomeTabLayout get() = requireView().findViewById(R.id.tab_layout)
/**
 * Every read repeats the tree search, so keep the result in a local when setting several things on
 * it in a row.
 */
val Fragment.list_container_layout: ViewPager2 get() = requireView().findViewById(R.id.list_container_layout)
