/*
 * Holds one keynote view for a tutoring room and feeds it the courseware's current page. create
 * fetches the instance from a ViewModelProvider and runs setupCourseware, which initialises the
 * courseware source once and observes a de-duplicated page stream forever, with this object as the
 * observer. attachKeynoteView moves the shared view into a given parent, maps its load and error
 * callbacks onto statusLiveData, and shows the current page. onCleared detaches and releases the
 * view, releases the source, and stops observing.
 */
package com.bytedance.eh.lib.tuition.widget

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.courseware.trace.CoursewareSource
import app.logging2.Logger2
import board.core.BoardCallback
import app.classroom.core.util.livedata.CustomTransformations
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView
import edu.drariza.common.UserVideoMode
import javax.inject.Inject

class CourseWareViewModel : BaseTuitionRoomViewModel(), Observer<KeynotePage?> {

    @Inject
    lateinit var coursewareManager: CoursewareSource

    @Inject
    lateinit var boardManager: BoardCallback

    @Inject
    lateinit var context: Context

    var keynoteView: KeynoteView? = null
    lateinit var keynotePage: LiveData<KeynotePage>
    lateinit var videoMode: LiveData<UserVideoMode>

    /**
     * Starts empty so that the first page change posts STATUS_LOADING; afterwards it holds the
     * last page's coursewareId.
     */
    var pageId: String? = ""

    val statusLiveData = MutableLiveData<Int>()

    fun setupCourseware() {
        // Makes setup run once per instance, since create can return the same stored ViewModel for
        // a repeated owner.
        if (::keynotePage.isInitialized) return
        coursewareManager.init()
        //keynote
        keynotePage = CustomTransformations.distinct(coursewareManager.keynotePage)
        // This observer is not tied to any lifecycle, so onCleared must remove it.
        keynotePage.observeForever(this)
        videoMode = coursewareManager.userVideoMode
    }

    fun attachKeynoteView(viewParent: ViewGroup) {
        // Reusing the existing view keeps one instance across calls with different parents.
        val keynoteView = this.keynoteView ?: KeynoteView(context)
        this.keynoteView = keynoteView
        // A view may have only one parent, and addView throws otherwise, so the view is first
        // removed from wherever it was; the parent is taken to be a ViewGroup.
        keynoteView.let { it.parent?.let { parent -> (parent as ViewGroup).removeView(it) } }
        if (viewParent.indexOfChild(keynoteView) == -1) {
            // Copies the parent's declared size, so MATCH_PARENT (-1) stays -1 and a fixed 300px
            // stays 300px; index 0 puts the view beneath the parent's other children.
            keynoteView.layoutParams = ViewGroup.LayoutParams(
                viewParent.layoutParams.width,
                viewParent.layoutParams.height
            )
            viewParent.addView(keynoteView, 0)
        }

        keynoteView.setKeynoteViewListener(object : KeynoteView.KeynoteEventListener {
            override fun onPageError(pageId: String?, type: Int, error: Throwable?) {
                createLogger().i("getKeynoteView error:{${error}.message} pageId: $pageId  type: $type")
                // postValue may be called from any thread and delivers on the main thread; if
                // several posts land before delivery, only the last is seen.
                statusLiveData.postValue(STATUS_ERROR)

            }

            override fun onPageLoaded(
                pageId: String?,
                rendererTimeCost: Long,
                totalRenderTimeCost: Long
            ) {
                createLogger().i("getKeynoteView onRenderer")
                statusLiveData.postValue(STATUS_SUCCESS)
            }
        })

        // Deferred until the view's message queue runs, then shows whichever page is current at
        // that moment; this is null before the first page arrives.
        keynoteView.post { keynoteView.showKeynote(keynotePage.value) }

    }

    override fun onCleared() {
        super.onCleared()
        keynoteView?.let { view -> view.parent?.let { (it as ViewGroup).removeView(view) } }
        keynoteView?.setKeynoteViewListener(null)
        keynoteView?.release()
        // Relies on setupCourseware having run, as create ensures; otherwise reading the lateinit
        // field throws.
        keynotePage.removeObserver(this)
        coursewareManager.release()
    }

    override fun onChanged(keynotePage: KeynotePage?) {
        // Example: with pageId "", page c1 arrives, LOADING (3) is posted and pageId becomes c1;
        // page c2 then posts nothing here, leaving SUCCESS or ERROR to the view listener.
        if (pageId.isNullOrEmpty()) {
            statusLiveData.postValue(STATUS_LOADING)
        }
        keynoteView?.showKeynote(keynotePage)
        pageId = keynotePage?.coursewareId

    }

    fun createLogger(): Logger2 {
        return Logger2("CourseWareViewModel")
    }

    companion object {

        const val STATUS_LOADING = 3
        const val STATUS_SUCCESS = 1
        const val STATUS_ERROR = 2

        fun create(
            storeOwner: ViewModelStoreOwner,
            injectedFactory: TuitionRoomVMInjectedFactory
        ): CourseWareViewModel {
            // The provider returns the instance already stored for this owner when there is one,
            // and the guard in setupCourseware then skips re-initialising it.
            return ViewModelProvider(storeOwner, injectedFactory).get(CourseWareViewModel::class.java)
                .apply { setupCourseware() }
        }
    }
}
