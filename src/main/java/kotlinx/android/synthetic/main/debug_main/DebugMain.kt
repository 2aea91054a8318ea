package kotlinx.android.synthetic.main.debug_main

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.belnodex.edu.ei.R

// The views of debug_main, looked up by id in the Activity that shows the layout.
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
