/*
 * Preloads videos for the items visible in a RecyclerView when scrolling stops or when a pre-draw
 * check runs after an insertion. preloadIfNeeded reads the visible positions on the calling thread
 * and parses each item's video model on a background executor. Then, on the main thread, it
 * cancels the preloads whose keys are no longer visible and starts the current ones.
 * mProcessingMap holds that current set, which is started again when an enable event arrives.
 * Nothing runs until isRecyclerViewVisible has been set to true.
 */
package com.fenrozo.common.video.preloader

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppExecutors
import app.trace.SectionTracer
import app.video.VideoEngineManager
import app.preload.InnerPreloadInfo
import app.preload.PreloadEnableEvent
import app.preload.PreloadInfo
import app.preload.PreloadInfoSource
import app.preload.VideoPreloader
import com.bytedance.common.utility.Logger
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RecyclerViewPreloadController : RecyclerView.OnScrollListener(), LifecycleObserver {

    private var mProcessingMap: ConcurrentHashMap<String, InnerPreloadInfo> = ConcurrentHashMap()
    private var visibleRect: Rect = Rect()
    var itemProvider: PreloadInfoSource? = null
    var recyclerView: RecyclerView? = null
    var isRecyclerViewVisible = false

    /**
     * Written from the main-thread event handler.
     */
    @Volatile
    var preloadEnabled = false

    fun preloadIfNeeded(view: RecyclerView) {
        SectionTracer.instance.beginSection("RecyclerViewPreloadController-preloadIfNeeded")
        // Each early return ends the trace section so that begin and end stay paired.
        if (!isRecyclerViewVisible) {
            SectionTracer.instance.endSection()
            return
        }

        if (!VideoEngineManager.instance.isEnabled) {
            SectionTracer.instance.endSection()
            return
        }

        // Requires a LinearLayoutManager; the cast throws for any other layout manager.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItems = mutableListOf<PreloadInfo>()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Positions for which the provider returns null are skipped.
            val preloadItem = itemProvider?.preloadInfoAt(i)
            preloadItem?.let {
                visibleItems.add(it)
            }
        }

        // JSON parsing and model building run off the main thread.
        AppExecutors.instance.asyncExecutor.submit(Runnable {
            val videoModelInfoList = mutableListOf<InnerPreloadInfo>()
            for (preloadItem in visibleItems) {
                val videoModel = VideoModel()

                val videoRef = VideoRef()
                videoRef.extractFields(JSONObject(preloadItem.videoModelStr))

                videoModel.setVideoRef(videoRef)
                // Takes the first resolution whose text contains the item's resolution string,
                // falling back to High.
                val resolution = Resolution.getAllResolutions().find {
                    it.toString().contains(preloadItem.resolution)
                } ?: Resolution.High
                val playInfo = videoModel.getVideoInfo(resolution, true)
                // Items without play info for that resolution are dropped.
                val preloadInfo = playInfo?.let { info ->
                    InnerPreloadInfo(info.getValueStr(15), videoModel, resolution, preloadItem.preloadSize)
                }

                preloadInfo?.let {
                    videoModelInfoList.add(it)
                }
            }

            // The map is changed only in this main-thread block.
            AppExecutors.instance.runOnMain {
                SectionTracer.instance.beginSection("RecyclerViewPreloadController-preload")
                // If two items share a key, the later one wins.
                val preloadKeyMap = videoModelInfoList.associateBy { it.key }
                // Cancel tasks that are no longer among the visible items.
                val cancelKeyMap = mProcessingMap.filter { preloadKeyMap[it.key] == null }.toMutableMap()
                cancelKeyMap.forEach {
                    TTVideoEngine.cancelPreloadTask(it.key)
                }
                mProcessingMap.clear()
                mProcessingMap.putAll(preloadKeyMap)

                mProcessingMap.forEach {
                    if (it.value != null) {
                        startPreload(it.key, it.value)
                    }
                }

                SectionTracer.instance.endSection()
            }
        })
        SectionTracer.instance.endSection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreloadEnableChange(event: PreloadEnableEvent) {
        preloadEnabled = event.enable
        // Enabling starts preloads again for the current set; disabling does nothing here.
        if (preloadEnabled) {
            mProcessingMap.onEach {
                Logger.d("legend-preload", "onResume, key = ${it.key}")
                it.value?.let { it1 -> startPreload(it.key, it1) }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state triggers preloading, so ongoing scrolls do not start work.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            preloadIfNeeded(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    fun startPreload(key: String, preloadInfo: InnerPreloadInfo) {
        VideoPreloader.instance.preloadVideo(preloadInfo.videoModel, preloadInfo.resolution, preloadInfo.preloadSize, 0, null)
    }

    fun isViewVisible(view: View?): Boolean {
        view ?: return false
        // Hidden or null views count as invisible; otherwise the result is true when any part of
        // the view lies on screen.
        if (!view.isShown) {
            return false
        }

        // The same Rect is reused on every call.
        visibleRect.setEmpty()

        return view.getGlobalVisibleRect(visibleRect)
    }

    companion object
}
