/*
 * Getters over the album page's views. Each read runs requireView().findViewById again, so it
 * throws IllegalStateException while the Fragment has no view and finds only views under the
 * Fragment's root.
 */
package kotlinx.android.synthetic.main.imgselector_fragment_album

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundTextView

// The views of imgselector_fragment_album, looked up by id in the Fragment that shows the layout.
val Fragment.ll_container: LinearLayout get() = requireView().findViewById(R.id.ll_container)
val Fragment.cl_title: ConstraintLayout get() = requireView().findViewById(R.id.cl_title)
val Fragment.fl_back: FrameLayout get() = requireView().findViewById(R.id.fl_back)
val Fragment.iv_back: ImageView get() = requireView().findViewById(R.id.iv_back)
val Fragment.ll_title: LinearLayout get() = requireView().findViewById(R.id.ll_title)
/**
 * The dialog hint files declare View.tv_title for the same id, and the receiver of a call,
 * Fragment or View, decides which one it reaches.
 */
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.iv_arrow: ImageView get() = requireView().findViewById(R.id.iv_arrow)
val Fragment.rtv_operation: RoundTextView get() = requireView().findViewById(R.id.rtv_operation)
val Fragment.rv_image: RecyclerView get() = requireView().findViewById(R.id.rv_image)
val Fragment.ll_loading: LinearLayout get() = requireView().findViewById(R.id.ll_loading)
/**
 * ll_loading and ll_empty are separate lookups, so changing both takes two reads.
 */
val Fragment.ll_empty: LinearLayout get() = requireView().findViewById(R.id.ll_empty)
