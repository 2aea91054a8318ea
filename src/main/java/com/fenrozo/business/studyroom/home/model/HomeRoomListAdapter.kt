/*
 * Lays out the study-room home list as a multi-type RecyclerView adapter with three item kinds:
 * single room cards and two header kinds that combine a banner with up to four room widgets. When
 * a view holder is created, onItemViewHolderCreated asks IStudyRoomService for widgets and adds
 * each widget view as the first child of a FrameLayout slot. Binding later finds those widgets
 * again through getChildAt(0), so creation must come before binding. bindItem then either fully
 * redraws each widget or, when a payload of course ids arrives, partially updates only the
 * matching widgets. Header binds also rebuild the banner from the shared card list and attach an
 * impression tracker that opens the shown card once it becomes visible.
 */
package com.fenrozo.business.studyroom.home.model

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.impression2.ImpressionTracker
import app.impression2.ImpressionVisibilityListener
import app.albedor.EventHandler
import app.service.locator.ServiceLocator
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.bytedance.common.utility.Logger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrozo.common.uistandard.banner.AdsBanner
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback
import com.belnodex.edu.ei.R
import k.c0.c.m.f.event.RoomWidgetInfoBean
import studyroom.home.list.BannerAdapter
import studyroom.home.list.HomeRoomItem.HomeRoomBeanItem
import studyroom.home.list.HomeRoomItem.HomeRoomNewbieHeaderItem
import studyroom.home.list.HomeRoomItem.HomeRoomRecHeaderItem
import studyroom.home.list.HomeRoomItemWrapper

/**
 * The fragment is passed to the service when widgets are created. It is also used as the widgets'
 * ISubscribeCallback and as the banner's EventHandler, each only when it implements that
 * interface.
 */
class HomeRoomListAdapter(val fragment: Fragment) :
    BaseMultiItemQuickAdapter<HomeRoomItemWrapper, BaseViewHolder>(null) {

    companion object {
        private const val TAG = "HomeRoomListAdapter"
        // The item types that RoomHomeListViewModel gives HomeRoomItemWrapper: 0 a room, 1 the
        // recommended header, 2 the newbie header (the headers span two columns).
        const val STUDY_ROOM_ADAPTER_NORMAL = 0
        const val STUDY_ROOM_ADAPTER_REC_HEADER = 1
        const val STUDY_ROOM_ADAPTER_NEWBIE_HEADER = 2
    }

    /**
     * The service is looked up once per adapter and is used only while view holders are being
     * created.
     */
    private val studyRoomService =
        ServiceLocator.getService(IStudyRoomService::class.java)

    /**
     * Both header types share one layout, so that layout has to provide banner,
     * fl_banner_container, fl_room_special and fl_room_1 to fl_room_3 for either type.
     */
    init {
        addItemType(STUDY_ROOM_ADAPTER_NORMAL, R.layout.studyroom_home_room_item_container)
        addItemType(STUDY_ROOM_ADAPTER_REC_HEADER, R.layout.studyroom_home_room_list_header)
        addItemType(STUDY_ROOM_ADAPTER_NEWBIE_HEADER, R.layout.studyroom_home_room_list_header)
    }

    /**
     * Runs one of two passes over the same slots: a partial pass when payloads are present and a
     * full pass otherwise. Example: payloads [[42]] give only widgets whose bean has courseId 42 a
     * partialUpdate, while every other widget keeps what it shows.
     */
    private fun bindItem(
        holder: BaseViewHolder,
        item: HomeRoomItemWrapper,
        payloads: List<Any>? = null
    ) {
        // Null (from the plain convert) and an empty list both fall through to the full bind
        // below.
        if (payloads?.isNotEmpty() == true) {
            // The first payload holds the ids of the courses to refresh
            val courseIds = payloads?.get(0) as List<Long>
            // An item type other than the three registered ones binds nothing.
            when (item.itemType) {
                STUDY_ROOM_ADAPTER_NORMAL -> {
                    // If itemData is not the expected class, the whole bind stops here and the
                    // holder keeps its old contents.
                    val castItem = item.itemData as? HomeRoomBeanItem ?: return
                    // Child 0 is the widget view added in onItemViewHolderCreated. If the service
                    // returned no widget there, the container is empty and the slot is skipped.
                    holder.getView<FrameLayout>(R.id.fl_container).getChildAt(0)?.let { widget ->
                        if (widget !is IRoomWidget) return@let
                        (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                        bindRoomWidget(widget, castItem.bean, courseIds, true)
                    }
                }
                // The banner is rebuilt even on a partial update, and before the item cast, so it
                // is set even when the cast fails.
                STUDY_ROOM_ADAPTER_NEWBIE_HEADER -> {
                    bindBanner(
                        holder.getView(R.id.banner),
                        holder.getView(R.id.fl_banner_container)
                    )
                    val castItem = item.itemData as? HomeRoomNewbieHeaderItem ?: return
                    // There are three fixed slots. With two extra items, fl_room_1 and fl_room_2
                    // are shown and bound to items 0 and 1, and fl_room_3 is hidden. Items past
                    // the third are never shown.
                    listOf(
                        holder.getView<FrameLayout>(R.id.fl_room_1),
                        holder.getView(R.id.fl_room_2),
                        holder.getView(R.id.fl_room_3)
                    ).forEachIndexed { index, it ->
                        when {
                            // This check comes before the list is indexed, so extraItemList[index]
                            // is never read out of range. Hidden slots also get no update.
                            index >= castItem.extraItemList.size -> it.visibility = View.GONE
                            else -> it.apply { visibility = View.VISIBLE }.getChildAt(0)?.let { widget ->
                                if (widget !is IRoomWidget) return@let
                                (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                                bindRoomWidget(widget, castItem.extraItemList[index], courseIds, true)
                            }
                        }
                    }
                }
                // Unlike the newbie header, this header also feeds fl_room_special, using the
                // nullable recommendedWidget.
                STUDY_ROOM_ADAPTER_REC_HEADER -> {
                    bindBanner(
                        holder.getView(R.id.banner),
                        holder.getView(R.id.fl_banner_container)
                    )
                    val castItem = item.itemData as? HomeRoomRecHeaderItem ?: return
                    // When recommendedWidget is null, the special widget gets no call and keeps
                    // whatever it last displayed.
                    castItem.recommendedWidget?.let { recommended ->
                        holder.getView<FrameLayout>(R.id.fl_room_special).getChildAt(0)?.let { widget ->
                            if (widget !is IRoomWidget) return@let
                            (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                            bindRoomWidget(widget, recommended, courseIds, true)
                        }
                    }
                    listOf(
                        holder.getView<FrameLayout>(R.id.fl_room_1),
                        holder.getView(R.id.fl_room_2),
                        holder.getView(R.id.fl_room_3)
                    ).forEachIndexed { index, it ->
                        when {
                            index >= castItem.extraItemList.size -> it.visibility = View.GONE
                            else -> it.apply { visibility = View.VISIBLE }.getChildAt(0)?.let { widget ->
                                if (widget !is IRoomWidget) return@let
                                (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                                bindRoomWidget(widget, castItem.extraItemList[index], courseIds, true)
                            }
                        }
                    }

                }
            }
            // Returning here keeps the full bind below from also running after a partial update.
            return
        }

        // 如果 payloads 为空或 null，正常更新全部内容
        when (item.itemType) {
            STUDY_ROOM_ADAPTER_NORMAL -> {
                val castItem = item.itemData as? HomeRoomBeanItem ?: return
                holder.getView<FrameLayout>(R.id.fl_container).getChildAt(0)?.let { widget ->
                    if (widget !is IRoomWidget) return@let
                    (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                    // The empty list is ignored because isPayload is false, so the widget is
                    // always fully redrawn.
                    bindRoomWidget(widget, castItem.bean, emptyList(), false)
                }
            }
            STUDY_ROOM_ADAPTER_NEWBIE_HEADER -> {
                bindBanner(
                    holder.getView(R.id.banner),
                    holder.getView(R.id.fl_banner_container)
                )
                val castItem = item.itemData as? HomeRoomNewbieHeaderItem ?: return
                listOf(
                    holder.getView<FrameLayout>(R.id.fl_room_1),
                    holder.getView(R.id.fl_room_2),
                    holder.getView(R.id.fl_room_3)
                ).forEachIndexed { index, it ->
                    when {
                        // The same visibility rule applies as in the partial pass: slots beyond
                        // extraItemList.size are hidden, not cleared.
                        index >= castItem.extraItemList.size -> it.visibility = View.GONE
                        else -> it.apply { visibility = View.VISIBLE }.getChildAt(0)?.let { widget ->
                            if (widget !is IRoomWidget) return@let
                            (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                            bindRoomWidget(widget, castItem.extraItemList[index], emptyList(), false)
                        }
                    }
                }
            }
            STUDY_ROOM_ADAPTER_REC_HEADER -> {
                bindBanner(
                    holder.getView(R.id.banner),
                    holder.getView(R.id.fl_banner_container)
                )
                val castItem = item.itemData as? HomeRoomRecHeaderItem ?: return
                // A null recommendedWidget leaves the special widget untouched here as well.
                castItem.recommendedWidget?.let { recommended ->
                    holder.getView<FrameLayout>(R.id.fl_room_special).getChildAt(0)?.let { widget ->
                        if (widget !is IRoomWidget) return@let
                        (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                        bindRoomWidget(widget, recommended, emptyList(), false)
                    }
                }
                listOf(
                    holder.getView<FrameLayout>(R.id.fl_room_1),
                    holder.getView(R.id.fl_room_2),
                    holder.getView(R.id.fl_room_3)
                ).forEachIndexed { index, it ->
                    when {
                        index >= castItem.extraItemList.size -> it.visibility = View.GONE
                        else -> it.apply { visibility = View.VISIBLE }.getChildAt(0)?.let { widget ->
                            if (widget !is IRoomWidget) return@let
                            (fragment as? ISubscribeCallback)?.let { widget.setSubscribeCallback(it) }
                            bindRoomWidget(widget, castItem.extraItemList[index], emptyList(), false)
                        }
                    }
                }

            }
        }
    }

    // Puts the room widgets into the item's containers once its view holder is created
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Each header gets four widget views: one special widget in fl_room_special and three
        // regular room widgets. No references are kept; binding finds them again as child 0 of
        // each slot.
        when (viewType) {
            STUDY_ROOM_ADAPTER_NORMAL -> {
                val widget = studyRoomService.getRoomWidget(fragment, null, "app")
                // A null widget leaves fl_container empty, and bindItem then skips it.
                widget?.let { viewHolder.getView<FrameLayout>(R.id.fl_container).addView(it.widgetView) }
            }
            STUDY_ROOM_ADAPTER_REC_HEADER -> {
                // The recommended header's special slot is filled by getSpRoomWidget, and bindItem
                // later updates it with recommendedWidget.
                studyRoomService.getSpRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_special).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_1).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_2).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_3).addView(it.widgetView)
                }
            }
            STUDY_ROOM_ADAPTER_NEWBIE_HEADER -> {
                // The newbie path in bindItem never reads fl_room_special, so this widget receives
                // no updateUI or partialUpdate from this adapter.
                studyRoomService.getNewBieWidget(fragment)?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_special).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_1).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_2).addView(it.widgetView)
                }
                studyRoomService.getRoomWidget(fragment, null, "app")?.let {
                    viewHolder.getView<FrameLayout>(R.id.fl_room_3).addView(it.widgetView)
                }
            }
        }
        // The base class is called after the widget views are attached.
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    /**
     * Binding without payloads always takes the full pass.
     */
    override fun convert(holder: BaseViewHolder, item: HomeRoomItemWrapper) {
        bindItem(holder, item)
    }

    /**
     * When the list is non-empty, bindItem reads only its first element, cast to a list of course
     * ids.
     */
    override fun convert(holder: BaseViewHolder, item: HomeRoomItemWrapper, payloads: List<Any>) {
        bindItem(holder, item, payloads)
    }

    /**
     * In payload mode a widget is touched only if its bean's course is listed. With courseIds [7,
     * 9], a bean with courseId 9 gets partialUpdate and one with 8 gets nothing. In full mode
     * courseIds is ignored.
     */
    private fun bindRoomWidget(
        roomWidget: IRoomWidget,
        bean: RoomWidgetInfoBean,
        courseIds:  List<Long>,
        isPayload: Boolean,
    ) {
        if (isPayload) {
            if (!courseIds.contains(bean.courseId)) return
            roomWidget.partialUpdate(bean)
        } else {
            roomWidget.updateUI(bean)
        }
    }

    /**
     * Visibility-loss events are ignored. On becoming visible, the card at the banner's current
     * real position is opened.
     */
    class BannerSwitchListener(val adapter: BannerAdapter, val banner: AdsBanner) : ImpressionVisibilityListener {
        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                adapter.openItem(banner.getCurRealPosition())
            }
        }
    }

    /**
     * A new BannerAdapter and a new tracker are created on every bind, replacing whatever the
     * recycled holder had before.
     */
    private fun bindBanner(banner: AdsBanner, layout: ImpressionFrameLayout) {
        // The card list is read at bind time, so changes to it show up only when a header is bound
        // again.
        val cardList = HomeStartUpResLiveData.INSTANCE.cardList
        Logger.d(TAG, " bindBannerData  ${cardList.joinToString()}")
        val bannerAdapter = BannerAdapter(
            context,
            cardList,
            fragment as? EventHandler
        )
        banner.setAdapter(bannerAdapter)
        val builder = ImpressionTracker.ImpressionTrackerBuilder()
        builder.setVisibilityListener(BannerSwitchListener(bannerAdapter, banner))
        // The tracker is built with a 500 ms delay and the BannerSwitchListener above.
        builder.setDelayMillis(500)
        // The layout receives the new tracker, which reports visibility changes to the listener
        // built above.
        layout.onTrackerChanged(builder.build())
    }
}
