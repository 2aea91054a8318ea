/*
 * List entry for one knowledge video, holding the node and video pair and an optional impression
 * handler. The companion's creator gives the list its layout and builds a KnowledgeVideoItemHolder
 * for each view, and that holder can read the pair through getData. logImpression sends an
 * impression event, and playVideo either opens the video full screen or shows a network error
 * toast.
 */
package com.fenrozo.business.practice.tab.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning.KnowledgeNode
import com.welsato.h.ehs.learning.proto.PB_Ehs_Learning.KnowledgeVideo
import com.fenrozo.commonbusiness.service.video.IVideoService
import com.belnodex.edu.ei.R
import app.module.business.practice.tab.holder.KnowledgeVideoItemHolder
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import app.module.common.ui.toast.ToastHelper
import app.module.framework.list.item.PresenterCreator
import app.module.framework.list.item.ViewItem
import app.module.framework.list.item.presenter.PresenterHolder
import app.infra.network.util.NetworkUtils
import app.service.locator.ServiceLocator
import app.track.core.event.report.PbActivityApi
import app.analytics.event.model.Event
import app.analytics.event.model.EventHandler
import app.analytics.event.model.EventParams

class KnowledgeVideoItemViewItem(
    private val data: Pair<KnowledgeNode, KnowledgeVideo>,
    private val impressionTracker: EventHandler?
) : ViewItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<KnowledgeVideoItemViewItem> = object : PresenterCreator<KnowledgeVideoItemViewItem> {
            override fun getLayoutId(): Int = R.layout.practice_cn_item_video_list

            override fun createPresenter(view: View): PresenterHolder<KnowledgeVideoItemViewItem> = KnowledgeVideoItemHolder(view)

            override fun createView(parentViewGroup: ViewGroup): View? = null
        }
    }

    fun getData(): Pair<KnowledgeNode, KnowledgeVideo> {
        return data
    }

    /**
     * Does nothing when no handler was passed; otherwise it logs video_impression with the video's
     * vid and the node's knowledgeId against that handler.
     */
    fun logImpression() {
        impressionTracker?.let {
            Event.create("video_impression").apply {
                param("video_id", data.second.vid)
                param("point_id", data.first.knowledgeId)
                PbActivityApi.logEvent(impressionTracker,this)
            }
        }
    }

    fun playVideo() {
        val video = data.second
        // The network is checked before the video service is called; without a network only the
        // error toast appears.
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.instance)) {
            val eventParams = EventParams().apply {
                val knowledgeId = data.first.knowledgeId
                params["point_id"] = knowledgeId
            }
            // A null cover image or title is passed on as an empty string.
            ServiceLocator.getService(IVideoService::class.java).playVideoFullScreenByVideoModel(
                video.videoModel, video.coverImage ?: "", video.vTitle ?: "", false, 0, "knowledge",
                eventParams
            )
        } else {
            ToastHelper.show(AppContextHolder.instance.getString(R.string.ui_standard_network_error))
        }
    }

    /**
     * as? turns null or any other type into null, and null == this is false, so only an equal item
     * of this class matches.
     */
    override fun sameAs(other: Any?): Boolean {
        return other as? KnowledgeVideoItemViewItem == this
    }
}
