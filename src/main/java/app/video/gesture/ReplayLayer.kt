/*
 * Central overlay over the video. While the video loads it shows a loading indicator; once
 * playback completes it shows a replay button on a dimmed background; on error it shows the same
 * button plus the optional error text. Views are inflated and the click is bound once, on the
 * first getLayoutPairs call that has a context. updateViewState reads the inherited isLoading,
 * isCompleted and isError flags on every onStateChanged() and at binding. The legend events from
 * the base class show the root, hide it, or set its alpha.
 */
package app.video.gesture

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrozo.common.app.setVisibilityVisible
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.video.view.createDebouncedClickListener
import app.ui.toast.option.LoadState
import com.belnodex.edu.ei.R
import video.command.ControlEvent

class ReplayLayer(private val errorMessage: String?) : BaseControlLayer() {

    /**
     * All views are lateinit, so any state or legend callback arriving before getLayoutPairs has
     * inflated them throws.
     */
    private lateinit var mRoot: RelativeLayout
    private lateinit var mIvReplay: ImageView
    private lateinit var mPbLoading: CommonLoadingView
    private lateinit var mErrorTip: TextView

    override fun onStateChanged() {
        super.onStateChanged()
        updateViewState()
    }

    private fun updateViewState() {
        // Every element is reset first so each branch only turns on what it needs; going from
        // completed to loading, for example, clears the dim background and hides the button.
        mIvReplay.visibility = View.INVISIBLE
        mPbLoading.setLoading(false)
        mRoot.background = null
        // Loading wins over completed; the error check below runs independently, so an error adds
        // the button and dim background even while loading.
        if (isLoading) {
            mRoot.setVisibilityVisible()
            mRoot.alpha = 1f
            mPbLoading.setLoading(true)
        } else if (isCompleted) {
            val color = context.resources.getColor(R.color.black_alpha_40)
            mRoot.setBackgroundColor(color)
            mIvReplay.visibility = View.VISIBLE
        }

        if (isError) {
            mIvReplay.visibility = View.VISIBLE
            val color = context.resources.getColor(R.color.black_alpha_40)
            mRoot.setBackgroundColor(color)
            if (!errorMessage.isNullOrBlank()) {
                mErrorTip.visibility = View.VISIBLE
                mErrorTip.text = errorMessage
            }
        } else {
            // The error text is hidden whenever the player is not in error.
            mErrorTip.visibility = View.GONE
        }
    }

    private fun bindReplayClick() {
        updateViewState()
        // The error state is read at click time, not at binding, so the same button sends a
        // different command after an error.
        mIvReplay.setOnClickListener(createDebouncedClickListener {
            if (isError) {
                host.execCommand(ControlEvent(100012))
            } else {
                host.execCommand(ControlEvent(214))
            }
        })
    }

    override fun getLayoutPairs(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        // The parent's list is ignored; only this layer's root is returned.
        super.getLayoutPairs(context, inflater)
        context?.let {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // Inflation and binding happen once; later calls return the same root with fresh
            // LayoutParams.
            if (!::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(it)
                    .inflate(R.layout.video_center_layer, null) as RelativeLayout

                mIvReplay = mRoot.findViewById(R.id.iv_replay)
                mPbLoading = mRoot.findViewById(R.id.pb_loading)
                mErrorTip = mRoot.findViewById(R.id.tv_error_tip)
                bindReplayClick()
            }
            return mutableListOf(
                Pair(mRoot, layoutParams)
            )
        }
        // Without a context nothing is inflated and the views stay uninitialized.
        return mutableListOf()
    }

    override fun onReset() {
        mRoot.visibility = View.GONE
    }

    override fun onProgressChanged(progress: Float) {
        // Receives the alpha carried by the legend alpha event, from 0f (transparent) to 1f
        // (opaque).
        mRoot.alpha = progress
    }

    override fun onStateChanged(reason: LoadState) {
        // The reason is ignored; any show-control event only makes the root visible.
        mRoot.visibility = View.VISIBLE
    }

    override fun getOrder(): Int {
        return 1002
    }
}
