/*
 * Backs the study room home list: it fetches the room list from TorneLorRoomRepository as a flow,
 * turns each successful response into wrapped list rows, and publishes them through listLiveData
 * with progress and errors in stateLiveData. When room type is still unknown and firstLoad is set,
 * a header row comes first, either a recommendation or a newbie header. Subscribe toggles change
 * the isSubscribed flag of rows already in the list and report the changed course ids through
 * selectedIds. The first setRoomType call also starts forwarding the main service's home start-up
 * data into HomeStartUpResLiveData until the ViewModel is cleared.
 */
package com.fenrozo.business.studyroom.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorRoomListResp` as GetTorneLorRoomListResp
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$StudyRoomType` as StudyRoomType
import com.welsato.h.model_self_learning.proto.`Model_Self_Learning$CombCourseLecture` as CombCourseLecture
import com.fenrozo.business.studyroom.home.model.HomeStartUpResLiveData
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.main.IMainService

import app.util.NetworkUtils
import app.studyroom.update.TorneLorRoomRepository
import app.studyroom.update.UpdateInfo
import studyroom.home.list.HomeRoomItem
import studyroom.home.list.HomeRoomItemWrapper
import k.c0.c.m.f.event.RoomWidgetInfoBean
import app.lifecycle.core.settings.SettingsAccessor
import app.model.home.HomeData
import app.prefs.store.NewUserGuidePrefs
import app.service.locator.ServiceLocator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * des 自学室首页ViewModel
 **/

class RoomHomeListViewModel(private val repository: TorneLorRoomRepository = TorneLorRoomRepository()) : ViewModel() {

    /**
     * Unknown plays two roles: it means no type has been set yet (see setRoomType), and it enables
     * the header rows through shouldShowRecommend.
     */
    private var roomType: Int = StudyRoomType.StudyRoomType_UnKnown.value
    /**
     * Holds the running fetch so that loadRoomList can ignore calls made while a fetch is still
     * active.
     */
    private var loadJob: Job? = null
    /**
     * Kept so that an earlier subscription can be disposed before a new one replaces it, and again
     * in onCleared.
     */
    private var startUpObserver: HomeStartUpObserver? = null
    var hasMore = true
    var firstLoad = true
    private val listData = MutableLiveData<MutableList<HomeRoomItemWrapper>>()
    val listLiveData: LiveData<MutableList<HomeRoomItemWrapper>> = listData
    private val stateData = MutableLiveData<ViewState>(ViewState.Idle)
    val stateLiveData: LiveData<ViewState> = stateData
    /**
     * One-shot event with the course ids whose subscribe flag just changed, so the view can redraw
     * only those entries.
     */
    val selectedIds = SingleLiveEvent<List<Long>>()

    /**
     * RefreshFailed carries the server error code, or 0 when there is no network; RefreshError
     * carries an exception thrown by the flow.
     */
    sealed class ViewState {
        object Loaded : ViewState()
        data class RefreshError(val exception: Throwable) : ViewState()
        data class RefreshFailed(val errCode: Int) : ViewState()
        object Loading : ViewState()
        object Idle : ViewState()
    }

    fun resetState() {
        stateData.value = ViewState.Idle
    }

    /**
     * Disposes any previous observer first, so only one subscription writes to the shared
     * LiveData; delivery is moved to the main thread because onNext sets a LiveData value.
     */
    private fun observeHomeStartUp() {
        val service = ServiceLocator.getService(IMainService::class.java)
        startUpObserver?.dispose()
        val observer = HomeStartUpObserver()
        startUpObserver = observer
        service.homeStartUpResSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only the Rx subscription needs manual disposal; viewModelScope cancels loadJob by itself.
     */
    override fun onCleared() {
        super.onCleared()
        startUpObserver?.dispose()
        startUpObserver = null
    }

    fun setRoomType(type: Int) {
        // Subscribes only while the stored type is still unknown, so normally only the first call
        // subscribes; a later call after the type was set back to unknown subscribes again and
        // replaces the old observer.
        if (this.roomType == StudyRoomType.StudyRoomType_UnKnown.value) observeHomeStartUp()
        this.roomType = type
    }

    fun getRoomType(): Int {
        return roomType
    }

    fun shouldShowRecommend(): Boolean {
        return roomType == StudyRoomType.StudyRoomType_UnKnown.value && firstLoad
    }

    fun getRoomTypeName(): String {
        // Falls back to "未知" when the settings have no name for this type.
        return SettingsAccessor.instance.getStudyRoomSettings().getRoomTypeName(roomType) ?: "未知"
    }

    ///////////////////////////////////////////////////////////////////////////
    // 预约状态相关
    ///////////////////////////////////////////////////////////////////////////

    fun selectLecture(courseId: Long) {
        // The flag is changed in place on the rows of the current list, and listData is not
        // re-emitted, so selectedIds is what tells observers which ids to refresh.
        updateSubscribeState(courseId, true)
        selectedIds.value = listOf(courseId)
    }

    fun deselectLecture(courseId: Long) {
        updateSubscribeState(courseId, false)
        selectedIds.value = listOf(courseId)
    }

    /**
     * 切换预约状态
     * @param addId 需要订阅的id
     * @param cancelId 需要取消订阅的id
     */
    fun swapSelection(addId: Long, cancelId: Long) {
        updateSubscribeState(addId, true)
        updateSubscribeState(cancelId, false)
        // Both changed ids go out in one event, so the view handles the swap as a single update.
        selectedIds.value = listOf(addId, cancelId)
    }

    /**
     * Scans the current list and returns every entry whose course id matches, each with its row
     * type and list index; header rows are searched inside their nested widgets.
     */
    private fun getSelectionItems(courseId: Long): List<UpdateInfo> {
        val itemList = mutableListOf<UpdateInfo>()
        // Before the first successful load there are no rows, so subscribe toggles have no effect.
        if (listData.value == null) return itemList
        for ((index, wrapper) in listData.value!!.withIndex()) {
            // Row types follow buildItems: 0 is a plain lecture row, 1 the recommendation header,
            // 2 the newbie header.
            when (wrapper.itemType) {
                // 处理普通item
                0 -> {
                    val item = wrapper.itemData as? HomeRoomItem.HomeRoomBeanItem
                    if (item != null && item.bean.courseId == courseId) {
                        itemList.add(UpdateInfo(wrapper.itemType, item.bean, index))
                    }
                }
                1 -> {
                    val headerItem = wrapper.itemData as? HomeRoomItem.HomeRoomRecHeaderItem
                    if (headerItem != null) {
                        headerItem.recommendedWidget?.let {
                            if (it.courseId == courseId) {
                                itemList.add(UpdateInfo(wrapper.itemType, it, index))
                            }
                        }
                        headerItem.extraItemList.forEach {
                            if (it.courseId == courseId) {
                                itemList.add(UpdateInfo(wrapper.itemType, it, index))
                            }
                        }
                    }
                }
                2 -> {
                    val newbieItem = wrapper.itemData as? HomeRoomItem.HomeRoomNewbieHeaderItem
                    if (newbieItem != null) {
                        // A null extra list on the newbie header is skipped.
                        newbieItem.extraItemList?.forEach {
                            if (it.courseId == courseId) {
                                itemList.add(UpdateInfo(wrapper.itemType, it, index))
                            }
                        }
                    }
                }
            }
        }
        return itemList
    }

    private fun updateSubscribeState(id: Long, isSubscribed: Boolean) {
        getSelectionItems(id).forEach {
            it.item.isSubscribed = isSubscribed
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取数据
    ///////////////////////////////////////////////////////////////////////////

    fun loadRoomList() {
        if (loadJob?.isActive == true) return
        if (!NetworkUtils.isNetworkConnected(BaseApplication.companion.getChannel())) {
            // Code 0 marks a missing network; server failures arrive below with a non-zero code.
            stateData.value = ViewState.RefreshFailed(0)
            return
        }
        // The Main dispatcher keeps the LiveData value assignments inside the flow operators on
        // the main thread.
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            repository.fetchRoomList(getRoomType())
                .onStart {
                    stateData.value = ViewState.Loading
                }.catch {
                    stateData.value = ViewState.RefreshError(it)
                }.onCompletion {
                    // onCompletion runs after success, after a caught error and after
                    // cancellation, so hasMore is false after every load attempt.
                    hasMore = false
                }.collect {
                    // A non-zero code is a failure; the previous list stays as it was.
                    if (it.baseResp.error.code != 0){
                        stateData.value = ViewState.RefreshFailed(it.baseResp.error.code)
                    } else {
                        listData.value = buildItems(it)
                        stateData.value = ViewState.Loaded
                    }
                }
        }
    }

    private fun buildItems(resp: GetTorneLorRoomListResp): MutableList<HomeRoomItemWrapper> {
        val config = resp.config
        // Maps each subject to its label for the widget factory; a later mapping with the same
        // subject overwrites an earlier one.
        val subjectLabelMap = mutableMapOf<Int?, String>()
        resp.subjectLabelMappings?.forEach {
            subjectLabelMap[it.subject] = it.subjectLabel
        }
        val items = mutableListOf<HomeRoomItemWrapper>()
        var dislikePos = 0
        if (shouldShowRecommend()) {
            val recommendedLecture = resp.recommendedLecture
            // The newbie header is used when there is no recommended lecture (id 0), or when the
            // guide preference is off and the room status is not 3.
            val showNewbie = recommendedLecture.lecture.lectureId == 0L || (!NewUserGuidePrefs.showStudyRoomGuide2
                    && recommendedLecture.roomInfo.room.status != 3)
            if (!showNewbie) {
                //干掉多余课程
                val lectureId = recommendedLecture.lecture.lectureId
                // Drops the recommended lecture from the response's own list, so it is not shown
                // again as a header extra or as a plain row.
                resp.lectures = resp.lectures.filter {
                    it.lecture.lectureId != lectureId
                }
            }
            if (showNewbie) {
                // The header's extra widgets are built from the first three lectures, which are
                // then removed from the list below.
                val extraItemList = RoomWidgetInfoBean.factory.createInfoList(1, config, subjectLabelMap, resp.lectures.take(3), true)
                items.add(HomeRoomItemWrapper(2, HomeRoomItem.HomeRoomNewbieHeaderItem(extraItemList)))
            } else {
                val recommendedWidget = RoomWidgetInfoBean.factory.createInfo(0, config, subjectLabelMap, resp.recommendedLecture, true)
                val extraItemList = RoomWidgetInfoBean.factory.createInfoList(1, config, subjectLabelMap, resp.lectures.take(3), true)
                items.add(HomeRoomItemWrapper(1, HomeRoomItem.HomeRoomRecHeaderItem(recommendedWidget, extraItemList)))
            }
            // 头部已展示前3个课程，从列表中移除
            var removeCount = 3
            // Removes up to three lectures that the header now shows; with 5 lectures, 2 remain,
            // and with 2 lectures the list ends up empty.
            while (removeCount > 0 && resp.lectures.size > 0) {
                resp.lectures.removeAt(0)
                removeCount--
            }
            // 列表课程的位置排在头部之后
            dislikePos = 4
        }
        // The position passed to the factory is index + dislikePos: 0, 1, … without a header, and
        // 4, 5, … after a header, so the second plain row under a header gets 5.
        resp.lectures.forEachIndexed { index: Int, lecture: CombCourseLecture ->
            items.add(HomeRoomItemWrapper(0, HomeRoomItem.HomeRoomBeanItem(RoomWidgetInfoBean.factory.createInfo(index + dislikePos, config, subjectLabelMap, lecture, true))))
        }
        return items
    }

    /**
     * Copies each HomeData into the shared HomeStartUpResLiveData; onError and onComplete leave
     * that LiveData unchanged.
     */
    class HomeStartUpObserver : DisposableObserver<HomeData>() {
        override fun onNext(data: HomeData) {
            HomeStartUpResLiveData.INSTANCE.value = data
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

}
