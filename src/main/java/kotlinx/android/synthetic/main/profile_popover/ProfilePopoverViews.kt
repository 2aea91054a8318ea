package kotlinx.android.synthetic.main.profile_popover

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.belnodex.edu.ei.R
import kotlinx.android.extensions.LayoutContainer

// The views of profile_popover, looked up by id in the container (ProfilePopover) that shows the layout.
val LayoutContainer.title: AppCompatTextView get() = containerView!!.findViewById(R.id.title)
val LayoutContainer.option_txv: AppCompatTextView get() = containerView!!.findViewById(R.id.option_txv)
val LayoutContainer.option_ll: LinearLayout get() = containerView!!.findViewById(R.id.option_ll)
val LayoutContainer.down_arrow: View get() = containerView!!.findViewById(R.id.down_arrow)
