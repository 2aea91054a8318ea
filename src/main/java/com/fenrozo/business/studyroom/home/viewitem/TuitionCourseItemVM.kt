/*
 * Binds a tuition course card in the study-room home list, showing the recommended course's
 * next-lesson state, a bottom action button, a renewal reminder and a banner carousel. onItemBound
 * picks one of two layouts depending on whether the course start time is zero. Only the booked
 * layout goes through bindRenewal, and both layouts then refresh the banner. The lazily built
 * impression tracker is handed to the item view when that view implements ImpressionListener. The
 * tracker drives banner autoplay and the impression event, and trackEvent reads the currently
 * bound item each time it is called.
 */
package com.fenrozo.business.studyroom.home.viewitem

import android.view.View
import android.widget.TextView
import app.albedor.EventBuilder
import app.albedor.EventHandler
import app.core.base.ui.setUnShakeOnClickBlock
import app.toast.ToastUtil
import app.common.UrlUtils
import app.core.base.utils.getAppColor
import app.core.base.utils.getAppString
import app.util.TimeFormatter
import studyroom.home.list.BannerAdapter
import studyroom.home.list.StudyRoomItemData
import app.impression2.ImpressionListener
import app.impression2.ImpressionTracker
import app.impression2.ImpressionVisibilityListener
import app.router.Router
import app.service.locator.ServiceLocator
import com.bytedance.common.utility.Logger
import com.fenrozo.business.studyroom.home.model.HomeStartUpResLiveData
import com.fenrozo.common.uistandard.banner.AdsBanner
import com.fenrozo.common.uistandard.span.SpanUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.belnodex.edu.ei.R
import java.text.SimpleDateFormat
import java.util.Date

class TuitionCourseItemVM(itemView: View) : AllFeedViewHolder<TuitionCourseItem>(itemView) {

    /**
     * One pair of formatters serves every instance of this holder; formatTimeRange uses them with
     * the default locale and time zone.
     */
    companion object {
        private val dateFormat = SimpleDateFormat("M月dd日")
        private val timeFormat = SimpleDateFormat("HH:mm")
    }

    private val bannerView = itemView.findViewById<AdsBanner>(R.id.banner_imv)
    private val nextCourseView = itemView.findViewById<TextView>(R.id.tv_next_course)
    private val nextCourseTimeView = itemView.findViewById<TextView>(R.id.tv_next_course_time)
    private val bottomButton = itemView.findViewById<TextView>(R.id.btn_bottom)
    private val renewalIcon = itemView.findViewById<View>(R.id.iv_renewal)
    private val renewalText = itemView.findViewById<TextView>(R.id.tv_remaining)

    /**
     * Built once per holder on first access and reused across rebinds, so its listener always
     * works on this holder's banner view.
     */
    private val bannerController: ImpressionTracker by lazy {
        ImpressionTracker.ImpressionTrackerBuilder()
            .setVisibilityListener(object : ImpressionVisibilityListener {
                override fun onVisibilityChanged(isVisible: Boolean) {
                    if (isVisible) {
                        bannerView.let {
                            (it.getAdapter() as BannerAdapter).openItem(it.getCurRealPosition())
                            it.startAutoPlay()
                        }
                        trackEvent("teacher_room_impression")
                    } else {
                        bannerView?.stopAutoPlay()
                    }
                }
            })
            .setDelayMillis(500)
            .build()
    }

    /**
     * Null or blank schemas do nothing, so the renewal link and icon stay inert when the course
     * has no schema.
     */
    fun openSchema(schema: String?) {
        if (schema.isNullOrBlank()) {
            return
        }
        // Every route opened here is tagged with source=class_entrance.
        Router.open(context, UrlUtils.appendQueries(schema, mapOf("source" to "class_entrance")))
            .navigate()
    }

    fun openTeacherTutorPage(source: String?) {
        var host = "https://h5.tutorapp.example"
        // The host switches to the boe one only when the debug service reports it enabled.
        if (ServiceLocator.getService(IDebugService::class.java).isBoeEnabled()) {
            host = "https://h5-boe.tutorapp.example"
        }
        // A null source is inserted by the Kotlin string template as the text "null".
        Router.open(context, "${host}/fe_page/teacher_tutor_tablet?sku_type=${source}").navigate()
    }

    fun openOnelineClass() {
        Router.open(itemView.context, "//onelineclass/entrance").navigate()
    }

    override fun onItemBound(item: TuitionCourseItem?) {
        super.onItemBound(item)
        if (item == null) {
            return
        }
        val course = item.getRecommendedCourse()
        if (course == null) {
            return
        }
        // In this unbooked branch the button is always enabled, and the renewal icon is hidden in
        // favour of the remaining-count text.
        if (course.startTimeMsec == 0L) {//未订课
            nextCourseView.setText(R.string.studyroom_next_tuition_course)
            nextCourseTimeView.setText(R.string.studyroom_not_order_tuition_course)
            nextCourseTimeView.setTextColor(getAppColor(R.color.text_color_c3))
            bottomButton.isEnabled = true
            bottomButton.setText(R.string.studyroom_watch_course_flow)
            bottomButton.setUnShakeOnClickBlock {
                // A tuitionType of 1 maps to trial_course and any other value to formal_course,
                // the same mapping that trackEvent uses.
                val source = if (course.tuitionType == 1) "trial_course" else "formal_course"
                openTeacherTutorPage(source)
                trackEvent("teacher_room_click")
            }

            renewalText.setText(
                BaseApplication.getAppContext().getString(
                    R.string.studyroom_tuition_course_total_days,
                    course.remainCount
                )
            )
            renewalIcon.visibility = View.GONE
        } else {
            nextCourseTimeView.setText(
                formatTimeRange(
                    course.startTimeMsec,
                    course.endTimeMsec
                )
            )
            nextCourseTimeView.setTextColor(getAppColor(R.color.text_color_c2))
            bottomButton.setText(R.string.studyroom_enter_tuition_course)
            // Enabled state and title are decided at bind time. The click block below checks the
            // model again when clicked, so it acts on the state at that moment.
            if ((item.getModel() as? StudyRoomItemData)?.isTuitionCourseTime() == true) {
                bottomButton.isEnabled = true
                nextCourseView.setText(R.string.studyroom_tuition_course_is_ongoing)
            } else {
                bottomButton.isEnabled = false
                nextCourseView.setText(R.string.studyroom_next_tuition_course)
            }

            bottomButton.setUnShakeOnClickBlock {
                if ((item.getModel() as? StudyRoomItemData)?.isTuitionCourseTime() == true) {
                    openOnelineClass()
                } else {
                    ToastUtil.showShortRes(R.string.studyroom_cannot_enter_tuition_course_tip)
                }

                trackEvent("teacher_room_click")
            }

            // Only booked courses get the remaining-days reminder, while the unbooked branch
            // writes its own renewal text.
            bindRenewal(
                renewalIcon,
                renewalText,
                course.endTimeMsec,
                course.endDateMsec,
                course.schema
            )
        }
        // A new adapter is created from the shared card list on every bind.
        bindBanner(bannerView, item)
        (itemView as? ImpressionListener)?.onTrackerChanged(bannerController)
    }

    /**
     * Only the start time decides the day label. For example, a course starting today at 14:00 and
     * ending at 15:00 gives the today string followed by "14:00-15:00", and one starting later
     * uses the month/day pattern.
     */
    private fun formatTimeRange(startTime: Long, endTime: Long): String {
        val dayText = when {
            TimeFormatter.instance.isToday(startTime) -> getAppString(R.string.studyroom_today)
            TimeFormatter.instance.isTomorrow(startTime) -> getAppString(R.string.studyroom_tomorrow)
            else -> dateFormat.format(Date(startTime))
        }
        return "${dayText} ${timeFormat.format(Date(startTime))}-${
            timeFormat.format(
                Date(endTime)
            )
        }"
    }

    private fun bindRenewal(
        renewalIcon: View,
        renewalText: TextView,
        endTime: Long,
        endDate: Long,
        schema: String?
    ) {
        // For example, an end date 1.2 days ahead and an unfinished course give 1 + 1 = 2. An end
        // date 2.5 days ahead gives 2 + 1 = 3. A past end date gives a negative value that is
        // clamped to 0.
        val now = System.currentTimeMillis()
        // whole days left until the end date, plus one while the course has not ended yet
        val remainDays =
            ((endDate - now) / (1000 * 60 * 60 * 24) + if (endTime > now) 1 else 0).coerceAtLeast(0)
        // At two or fewer days the icon and the clickable renewal span both open the schema. Above
        // that the text is plain and the icon is hidden.
        if (remainDays <= 2) {
            renewalIcon.visibility = View.VISIBLE
            val res = BaseApplication.getAppContext().resources
            SpanUtils.create(renewalText)
                .append(res.getString(R.string.studyroom_remain_some_days, remainDays) + "，")
                .append(res.getString(R.string.studyroom_goto_renewal))
                .appendClickable(res.getColor(R.color.primary_color), false) { openSchema(schema) }
                .build()

            renewalIcon.setUnShakeOnClickBlock {
                openSchema(schema)
            }
        } else {
            renewalIcon.visibility = View.GONE
            renewalText.setText(
                BaseApplication.getAppContext().getString(
                    R.string.studyroom_remain_some_days,
                    remainDays
                )
            )
        }
    }

    /**
     * Banner content comes from the startup singleton, not from the item, and the event handler is
     * null when the factory's fragment is missing or is not an EventHandler.
     */
    private fun bindBanner(bannerView: AdsBanner, item: TuitionCourseItem) {
        val bannerItems = HomeStartUpResLiveData.instance.getCardList()
        Logger.d("TuitionCourseItem", " bindBannerData  ${bannerItems.joinToString()}")
        bannerView.setAdapter(
            BannerAdapter(
                context,
                bannerItems,
                item.getFactory()?.getFragment() as? EventHandler
            )
        )
    }

    /**
     * Returns without sending anything when no item or recommended course is bound. book_status is
     * "no" only when startDateMsec is zero.
     */
    fun trackEvent(eventName: String) {
        val item = getItem() ?: return
        val course = item.getRecommendedCourse() ?: return
        EventBuilder.create(eventName)
            .putString("book_status", if (course.startDateMsec == 0L) "no" else "yes")
            .putString("sku_type", if (course.tuitionType == 1) "trial_course" else "formal_course")
            .dispatch(getItem()?.getFactory()?.getFragment() as? EventHandler)
    }
}
