/*
 * Implements the study-room service. Factory methods build room and newbie widgets from an
 * activity or fragment context. The home list fragment is reused by FragmentManager tag or created
 * with its arguments. Other calls delegate to classroom config, tracking and SDK init. The
 * tuition-course checks combine a debug switch, a manufacturer check and a time window from the
 * public tuitionCourse field, which this class never assigns. The purchase check and classmate
 * room entry run as coroutines on the application scope; the classmate entry uses a handler that
 * reports crashes to the caller's callback.
 */
package com.fenrozo.business.studyroom

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.albedor.EventHandler
import k.c0.c.m.f.event.RoomWidgetInfoBean
import app.classroom.config.ClassroomConfig
import app.classroom.config.TuitionRoomManager
import k.c0.a.s.track.SubscribeTracker
import app.service.locator.ServiceLocator
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$TuitionCourseRecommended` as TuitionCourseRecommended
import com.fenrozo.business.studyroom.home.page.HomeRoomListFragment
import com.fenrozo.business.studyroom.home.widget.MineRoomWidget
import com.fenrozo.business.studyroom.home.widget.NewbieWidget
import com.fenrozo.business.studyroom.home.widget.NormalRoomWidget
import com.fenrozo.business.studyroom.home.widget.SpRoomWidget
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.studyroom.IGoClassmateStudyRoomCallback
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService
import com.fenrozo.commonbusiness.service.studyroom.track.ISubscribeTracker
import com.fenrozo.commonbusiness.service.studyroom.widget.INewbieWidget
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyRoomServiceImpl: IStudyRoomService {

    override fun getNewBieWidget(activity: AppCompatActivity): INewbieWidget? {
        return NewbieWidget(activity)
    }

    override fun getNewBieWidget(fragment: Fragment): INewbieWidget?{
        // Fragment variants use requireContext, which throws if the fragment is not attached.
        return NewbieWidget(fragment.requireContext())
    }

    override fun getRoomWidget(
        activity: AppCompatActivity,
        info: RoomWidgetInfoBean?,
        source: String?
    ): IRoomWidget? {
        // Each widget factory sets the host as trackHandler only when it implements EventHandler.
        // It overrides mSource only for a non-null source and leaves the widget's defaults
        // otherwise.
        return NormalRoomWidget(activity, roomInfo = info).apply {
            (activity as? EventHandler)?.let {
                this.trackHandler = it
            }
            source?.let {
                this.mSource = it
            }
        }
    }

    override fun getRoomWidget(
        fragment: Fragment,
        info: RoomWidgetInfoBean?,
        source: String?
    ): IRoomWidget? {
        return NormalRoomWidget(fragment.requireContext(), roomInfo = info).apply {
            (fragment as? EventHandler)?.let {
                this.trackHandler = it
            }
            source?.let {
                this.mSource = it
            }
        }
    }

    override fun getRoomMineWidget(
        activity: AppCompatActivity,
        info: RoomWidgetInfoBean?,
        source: String?
    ): IRoomWidget? {
        return MineRoomWidget(activity, roomInfo = info).apply {
            (activity as? EventHandler)?.let {
                this.trackHandler = it
            }
            source?.let {
                this.mSource = it
            }
        }
    }

    override fun getSpRoomWidget(
        activity: AppCompatActivity,
        info: RoomWidgetInfoBean?,
        source: String?
    ): IRoomWidget? {
        return SpRoomWidget(activity, null, 0, info).apply {
            (activity as? EventHandler)?.let {
                this.trackHandler = it
            }
            source?.let {
                this.mSource = it
            }
        }
    }

    override fun getSpRoomWidget(
        fragment: Fragment,
        info: RoomWidgetInfoBean?,
        source: String?
    ): IRoomWidget? {
        val roomWidget =  SpRoomWidget(fragment.requireContext(), null, 0, info).apply {
            (fragment as? EventHandler)?.let {
                this.trackHandler = it
            }
            source?.let {
                this.mSource = it
            }
        }
        return roomWidget

    }

    override fun onOnlineClasssEntry() {
        ClassroomConfig.instance.enterOneToOneMode()
    }

    override fun getStudyRoomHomeList(
        roomType: Int,
        isBannerShownAllowed: Boolean,
        manager: FragmentManager?,
        fragTag: String
    ): Fragment {
        // An existing fragment with fragTag is returned as is, so roomType and
        // isBannerShownAllowed apply only to a newly created one. A null manager always creates a
        // new fragment.
        val frag = manager?.findFragmentByTag(fragTag) ?: run {
            HomeRoomListFragment().apply {
                arguments = Bundle().apply {
                    putInt("ROOM_TYPE", roomType)
                    putBoolean("IS_BANNER_SHOWN_ALLOWED", isBannerShownAllowed)
                }
            }
        }
        return frag
    }

    /**
     * Fragments that are not a HomeRoomListFragment are ignored without effect.
     */
    override fun disableNewbiePopup(fragment: Fragment) {
        (fragment as? HomeRoomListFragment)?.disableNewbiePopup()
    }

    override fun enableNewbiePopup(fragment: Fragment) {
        (fragment as? HomeRoomListFragment)?.enableNewbiePopup()
    }

    override fun getSubscribeTracker(trackHandler: EventHandler): ISubscribeTracker? {
        return SubscribeTracker(trackHandler)
    }

    override fun initStudyRoomSdk(application: Application) {
        TuitionRoomManager.init(application)
    }

    override fun isTuitionCourseVisible(): Boolean {
        val debugService = (ServiceLocator.getService(IDebugService::class.java))
        // The course is visible when the debug switch forces it on, or when Build.MANUFACTURER
        // exactly equals one fixed manufacturer name.
        return debugService.forceOpenTuitionCourse() || Build.MANUFACTURER == "READBOY"
    }

    /**
     * Holds the recommended course whose start and end milliseconds define the tuition time
     * window. Null means there is no window, so isTuitionCourseTime returns false.
     */
    var tuitionCourse: TuitionCourseRecommended? = null

    override fun isTuitionCourseTime(): Boolean {
        val course = tuitionCourse
        return if (course != null) isInTimeRange(course.startTimeMsec, course.endTimeMsec) else false
    }

    // whether the current time lies within [start, end]
    fun isInTimeRange(start: Long, end: Long): Boolean {
        // Both ends are inclusive and are compared with Date().time, so they must be epoch
        // milliseconds. With start=1000 and end=2000, a now of 2000 is in range. A start greater
        // than end gives an empty range and always false.
        return LongRange(start, end).contains(Date().time)
    }

    override fun checkBoughtCourseAndJump() {
        // Launched on IO so the purchase request runs off the main thread. CheckBoughtCourseJob
        // switches to Main itself before navigating and catches its own exceptions.
        BaseApplication.companion.scope.launch(Dispatchers.IO) {
            CheckBoughtCourseJob().run()
        }
    }

    override fun goClassmateStudyRoom(
        scene: String,
        fromChannel: String,
        targetUserId: Long,
        callback: IGoClassmateStudyRoomCallback
    ) {
        // Main is the base dispatcher, so callbacks and routing run on the main thread. The
        // handler, keyed as CoroutineExceptionHandler, turns any uncaught exception into
        // callback.onFail(0).
        BaseApplication.companion.scope.launch(Dispatchers.Main + GoClassmateExceptionHandler(
            CoroutineExceptionHandler,callback
        )) {
            GoClassmateStudyRoomJob(
                targetUserId,
                callback,
                fromChannel,
                scene
            ).run()
        }
    }
}
