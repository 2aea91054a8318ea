/*
 * Shows a share poster and sends it to a chosen share channel. The companion starters launch it in
 * one of two ways: type 0 saves a bitmap to a fixed file name, and type 1 passes a poster request
 * as an extra. initViewModel hands those extras to SharePosterViewModel. Its state flow drives the
 * loading dialog and the poster view, and its effect flow logs the display or closes the screen.
 * Channel clicks go through shareToChannel, which tryBeginLoad gates, and
 * ShareCallbackListener.onShareResult releases that gate and tracks the outcome. An EventBus
 * subscription, held from initData to onDestroy, lets a GammaMarker event close the screen.
 */
package com.fenrozo.business.share.poster

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorSharePosterReq` as GetTorneLorSharePosterReq
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.service.share.IShareService
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.share_poster_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.IOException
import ui.antishake.ViewClickKt.bindUnShake
import app.common.getDimensionPixelSize2
import app.storage.StorageUtils
import app.loading.dialog.LoadingDialog2
import app.marker.gamma.GammaMarker
import app.poster.PosterState
import app.service.locator.ServiceLocator
import app.util.RotationUtils
import app.sdk.share.core.api.ShareSdk
import lib.social.share.sdk.core.api.callback.ShareReporter
import lib.social.share.sdk.core.api.model.ShareContent
import lib.social.share.sdk.core.api.model.ShareError
import lib.social.share.sdk.core.api.model.ShareEvent
import lib.social.share.sdk.core.api.model.ShareLogger
import lib.social.share.sdk.core.api.model.ShareStatus
import lib.social.share.sdk.core.api.model.ShareTokenType
import app.share.sdk.lib.core.api.channel.ShareChannel
import share.channel.ContentType

class SharePosterActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in initViewModel, so any read before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SharePosterViewModel
    private val logViewModel: SharePosterLogViewModel by viewModels()

    /**
     * A single listener instance serves every share, so it must not hold per-share state.
     */
    private val shareCallbackListener = ShareCallbackListener()
    private val loadingDialog = LoadingDialog2()

    @SuppressLint("kotlin_checked_exception")
    override fun initData() {
        super.initData()
        // Registration is required for onPosterClose to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this)

        // launchWhenStarted suspends collection while the activity is below STARTED, so views are
        // touched only while visible.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                if (it.isLoading) loadingDialog.show(this@SharePosterActivity) else loadingDialog.dismiss()
                // The whole poster area stays hidden until a bitmap exists, for example while the
                // request is still loading.
                share_poster_root.visibility = if (it.sharePoster != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                share_poster_iv.setImageBitmap(it.sharePoster)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.getEffectFlow().collect {
                // LoadPosterSuccess logs the display and Idle closes the activity; any other
                // effect is ignored.
                when (it) {
                    is PosterState.LoadPosterSuccess -> {
                        // Both starters write this extra as a JSON string. A missing extra becomes
                        // an empty object, and a non-null material is added under "material" as
                        // its string form.
                        val trackParams = JSONObject(intent.getStringExtra("share_track_params") ?: "{}")
                        it.material?.let { material -> trackParams.put("material", material.toString()) }
                        logViewModel.showPoster(trackParams, this@SharePosterActivity)
                    }
                    is PosterState.Idle -> finish()
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initViewModel()
    }

    override fun setupLoadView() {
        super.setupLoadView()
        applyOrientation()
        adjustGapHeights()

        // Routes clicks on the three channel buttons and the close button to onClick, which
        // dispatches by view id.
        bindUnShake(
            this,
            share_channel_wechat,
            share_channel_wechat_moment,
            share_channel_qq,
            share_poster_close
        )
    }

    private fun adjustGapHeights() {
        if (RotationUtils.instance.isPortrait(this)) {
            // Top and bottom gaps always share one dimension, chosen by the current orientation.
            share_top_gap.layoutParams.height = R.dimen.share_portrait_gap.getDimensionPixelSize2()

            share_bottom_gap.layoutParams.height =
                R.dimen.share_portrait_gap.getDimensionPixelSize2()
        } else {
            share_top_gap.layoutParams.height = R.dimen.share_landscape_gap.getDimensionPixelSize2()
            share_bottom_gap.layoutParams.height =
                R.dimen.share_landscape_gap.getDimensionPixelSize2()
        }
    }

    private fun initViewModel() {
        // The factory gets three things: the source type (defaulting to 0, the bitmap path), the
        // same file name startWithBitmap saves under, and the request. The request is null when
        // the extra is absent or of another type, because of the as? cast.
        viewModel = ViewModelProvider(
            this,
            SharePosterViewModel.SharePosterViewModelFactory(
                intent.getIntExtra(
                    "share_poster_source_type",
                    0
                ),
                "share_poster_activity_image.jpeg",
                intent.getSerializableExtra("share_poster_req") as? GetTorneLorSharePosterReq
            )
        ).get(SharePosterViewModel::class.java)
    }

    private fun applyOrientation() {
        // 设置 ViewModel 中的方向为当前活动设置的方向
        RotationUtils.instance.getScreenOrientation(this)?.let {
            // The current orientation is copied only while the view model still holds
            // SCREEN_ORIENTATION_LOCKED. Once replaced, later calls keep the stored value.
            if (viewModel.orientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
                viewModel.orientation = it
            }
        }
        // Needs viewModel, so initViewModel must have run first. If no orientation was read,
        // SCREEN_ORIENTATION_LOCKED itself is requested.
        requestedOrientation = viewModel.orientation
    }

    override fun getLayoutId(): Int = R.layout.share_poster_activity

    /**
     * Inside with, this is the channel name string, which is why the activity is referred to as
     * this@SharePosterActivity.
     */
    private fun shareToChannel(shareChannel: ShareChannel) = with(shareChannel.name) {
        Logger.i("ShareImageActivity", "Share channel is clicked! ChannelType: $this")
        // A tap while a share is in progress only logs. The gate reopens when onShareResult calls
        // resetLoadStarted.
        if (viewModel.tryBeginLoad()) {
            val shareService = ServiceLocator.getService(IShareService::class.java)
            shareService.shareImage(
                this@SharePosterActivity,
                viewModel.stateFlow.value.sharePoster,
                null,
                shareChannel,
                shareCallbackListener
            )
            logViewModel.trackClick(this@SharePosterActivity, shareChannel)
        } else {
            Logger.i("ShareImageActivity", "Sharing! return.")
        }
    }

    override fun finish() {
        super.finish()
        // Disables the exit animation, matching the zero transition used when the starters open
        // the activity.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to ShareSdk so a channel that returns through an activity result can
        // finish its callback.
        ShareSdk.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.share_channel_wechat -> shareToChannel(
                ShareChannel.WX
            )

            R.id.share_channel_wechat_moment -> shareToChannel(
                ShareChannel.WX_TIMELINE
            )

            R.id.share_channel_qq -> shareToChannel(
                ShareChannel.QQ
            )

            R.id.share_poster_close -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPosterClose(event: GammaMarker) {
        Logger.i("ShareImageActivity", "event, onRoomExit")
        finish()
    }

    /**
     * Only onShareResult acts; the start, progress and error callbacks are empty.
     */
    inner class ShareCallbackListener : ShareReporter {
        override fun onShareStart(
            tokenType: ShareTokenType?,
            event: ShareEvent?,
            contentType: ContentType?,
            content: ShareContent?
        ) {

        }

        override fun onShareProgress(
            status: ShareStatus?,
            message: String?,
            content: ShareContent?
        ) {
        }

        override fun onShareError(
            error: ShareError?,
            content: ShareContent?,
            message: String?
        ) {
        }

        override fun onShareResult(result: ShareLogger?) {
            // Resetting before checking the result lets the next share begin even when result is
            // null or its code is unhandled.
            viewModel.resetLoadStarted()
            Logger.d("ShareImageActivity", "Share operation result code: ${result?.code}")
            result?.apply {
                // 10000 tracks a success and 10011 tracks the deny toast; every other code is only
                // logged above.
                when (result.code) {
                    10000 -> {
                        logViewModel.trackSuccess(this@SharePosterActivity, result.channelType)
                    }

                    10011 -> {
                        logViewModel.trackDenyToast(this@SharePosterActivity, result.channelType)
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * 以 bitmap 形式分享图片
         */
        @Throws(IOException::class)
        fun startWithBitmap(
            context: Context,
            shareBitmap: Bitmap,
            trackParams: JSONObject?
        ) {
            with(android.content.Intent(context, SharePosterActivity::class.java)) {
                putExtra("delay_override_activity_trans", true)
                putExtra("share_track_params", trackParams?.toString() ?: "{}")
                putExtra("share_poster_source_type", 0)
                // The file name matches the one initViewModel passes, and the file is written
                // before the activity starts so it can be read there. If saving throws,
                // startActivity is never reached.
                StorageUtils.instance.saveBitmap(
                    context,
                    "share_poster_activity_image.jpeg",
                    shareBitmap,
                    0
                )
                // The open transition is overridden only when the context is an Activity.
                context.startActivity(this)
                (context as? android.app.Activity)?.overridePendingTransition(0, 0)
            }

        }

        /**
         * 通过 request 发起请求以获得图片并分享
         */
        fun startWithRequest(
            context: Context,
            req: GetTorneLorSharePosterReq,
            trackParams: JSONObject?
        ) {
            with(android.content.Intent(context, SharePosterActivity::class.java)) {
                putExtra("delay_override_activity_trans", true)
                putExtra("share_track_params", trackParams?.toString() ?: "{}")
                putExtra("share_poster_source_type", 1)
                // Stored as a Serializable extra and read back with getSerializableExtra in
                // initViewModel.
                putExtra("share_poster_req", req)
                context.startActivity(this)
                (context as? android.app.Activity)?.overridePendingTransition(0, 0)
            }
        }
    }
}
