package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.views.TitleBar
import com.belnodex.edu.ei.views.webview.CommonWebView

// The views of activity_web, looked up by id in the Activity that shows the layout.
val Activity.titleBar: TitleBar get() = findViewById(R.id.titleBar)
val Activity.webView: CommonWebView get() = findViewById(R.id.webView)
