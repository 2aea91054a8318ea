/*
 * Getters over the share poster screen. Each read runs Activity.findViewById again over the
 * window's view hierarchy, with no caching.
 */
package kotlinx.android.synthetic.main.share_poster_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.belnodex.edu.ei.R

// The views of share_poster_activity, looked up by id in the Activity that shows the layout.
val Activity.share_poster_root: View get() = findViewById(R.id.share_poster_root)
val Activity.share_poster_iv: ImageView get() = findViewById(R.id.share_poster_iv)
/**
 * The channel, close and gap views are typed as plain View, so only View members such as click
 * listeners and visibility are reachable without a cast.
 */
val Activity.share_channel_wechat: View get() = findViewById(R.id.share_channel_wechat)
val Activity.share_channel_wechat_moment: View get() = findViewById(R.id.share_channel_wechat_moment)
val Activity.share_channel_qq: View get() = findViewById(R.id.share_channel_qq)
val Activity.share_poster_close: View get() = findViewById(R.id.share_poster_close)
val Activity.share_top_gap: View get() = findViewById(R.id.share_top_gap)
val Activity.share_bottom_gap: View get() = findViewById(R.id.share_bottom_gap)
