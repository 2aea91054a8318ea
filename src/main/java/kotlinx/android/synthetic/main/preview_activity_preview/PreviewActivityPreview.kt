package kotlinx.android.synthetic.main.preview_activity_preview

import android.app.Activity
import android.view.View
import com.belnodex.edu.ei.R
import com.ixigua.touchtileimageview.TouchTileImageView

// The views of preview_activity_preview, looked up by id in the Activity that shows the layout.
val Activity.image_view: TouchTileImageView get() = findViewById(R.id.image_view)
val Activity.background: View get() = findViewById(R.id.background)
