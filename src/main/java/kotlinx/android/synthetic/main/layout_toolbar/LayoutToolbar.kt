package kotlinx.android.synthetic.main.layout_toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnodex.edu.ei.R

// The views of layout_toolbar, looked up by id in the view that inflates the layout into itself.
val View.cl_content: ConstraintLayout get() = findViewById(R.id.cl_content)
val View.fl_black_container: FrameLayout get() = findViewById(R.id.fl_black_container)
val View.fl_title_container: FrameLayout get() = findViewById(R.id.fl_title_container)
val View.ll_menu_container: LinearLayout get() = findViewById(R.id.ll_menu_container)
