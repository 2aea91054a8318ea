package kotlinx.android.synthetic.main.ui_standard_layout_dialog_hint.view

import android.view.View
import android.widget.TextView
import com.belnodex.edu.ei.R

// The views of ui_standard_layout_dialog_hint, looked up by id under a View that holds the layout.

val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_hint_msg: TextView get() = findViewById(R.id.tv_hint_msg)
val View.tv_first: TextView get() = findViewById(R.id.tv_first)
val View.tv_second: TextView get() = findViewById(R.id.tv_second)
