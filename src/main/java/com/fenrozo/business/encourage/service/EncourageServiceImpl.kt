/*
 * Implements the encourage service as a thin layer that builds Rx streams or hands work to helper
 * managers, and keeps no fields of its own. The two entrance methods wrap their OnSubscribe
 * classes in Observable.create, so nothing runs until a subscriber arrives. Only the upload-answer
 * stream is moved to the IO scheduler. Opening a red packet first checks login state, then gives
 * SolutionClickRedPacketManager a TrackInfoHandler that copies the caller's tracking pairs onto
 * each event. Inviting, the scholarship page and the reward toast each call their helper directly.
 */
package com.fenrozo.business.encourage.service

import android.graphics.Rect

import com.bytedance.common.utility.Logger
import com.fenrozo.business.encourage.invite.InviteManager
import com.fenrozo.business.encourage.solution.SolutionClickRedPacketManager
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.encourage.IEncourageService
import com.belnodex.edu.ei.R

import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import app.toast.ToastUtil as ToastHelper
import androidx.core.content.ContextCompat
import app.toast.ToastGravity
import com.fenrozo.business.encourage.entrance.EncourageOnSubscribe
import com.fenrozo.business.encourage.entrance.UploadAnswerOnSubscribe
import common.base.business.encourage.model.EncourageResult
import common.base.business.encourage.model.RedPacketState
import common.base.business.encourage.model.UploadAnswerState
import app.common2.ChannelUtil
import com.fenrozo.business.encourage.solution.newbie.Problem
import app.service.locator.ServiceLocator
import app.router.Router
import app.albedor.EventBuilder
import app.albedor.EventHandler
import app.albedor.EventParams

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import androidx.fragment.app.FragmentActivity

import java.util.HashMap

class EncourageServiceImpl: IEncourageService {

    override fun showUploadAnswerEntranceFromSolution(hasAnswer: Boolean, questionId: Long)
    : Observable<UploadAnswerState> {
        Logger.i("Encourage", "questionId: $questionId, hasAnswer: $hasAnswer")

        // Observable.create defers UploadAnswerOnSubscribe until subscription, and subscribeOn
        // runs that work on the RxJava IO pool whatever thread subscribes.
        return Observable
            .create(UploadAnswerOnSubscribe(hasAnswer, questionId))
            .subscribeOn(Schedulers.io())
    }

    override fun showEncourageEntranceFromSolution(hasRedPacket: Boolean, searchId: Long)
    : Observable<RedPacketState> {
        Logger.i("Encourage", "searchId: $searchId, hasRedPacket: $hasRedPacket")

        // The newbie flag is read once, when this method is called and not when the stream is
        // subscribed, so a late subscriber still gets the value from call time.
        val isSolutionNewBie = Problem.isSolutionNewBie()
        Logger.i("Encourage", "isSolutionNewBie: $isSolutionNewBie")

        // There is no subscribeOn here, so EncourageOnSubscribe runs on the subscribing thread
        // unless the caller adds a scheduler.
        return Observable.create(
            EncourageOnSubscribe(isSolutionNewBie, searchId, hasRedPacket)
        )
    }

    override fun encourageFromInviting(pageCate: EventHandler?, activity: FragmentActivity, inviteCode: String) {
        // A fresh InviteManager is built for each invite, and the page tracker is attached before
        // joinRedPacket runs.
        val inviteManager = InviteManager(activity)
        inviteManager.setPageTracker(pageCate)
        inviteManager.joinRedPacket(activity, inviteCode)
    }

    override fun openScholarshipPage() {
        // The debug service's isBoeEnabled flag picks between two hosts that serve the same
        // scholarship page path.
        val url = if (ServiceLocator.get(IDebugService::class.java).isBoeEnabled()) {
            "https://h5-boe.webapp.example/fe_page/scholarship"
        } else {
            "https://h5.webapp.example/fe_page/scholarship"
        }

        // The route is built on the application context rather than the given activity. The URL
        // and a flag that turns off the browser toolbar travel as intent extras.
        val routeIntent = Router
            .build(AppContextHolder.getContext(), "//common/browser_activity")
        routeIntent.intent.putExtra("url", url)
        routeIntent.intent.putExtra("intent_key_show_toolbar", false)
        routeIntent.open()
    }

    override fun receiveEncourageFromSolution(activity: FragmentActivity, entranceState: RedPacketState, redPacketRect: Rect,
                        searchId: Long, trackInfo: HashMap<String, String>): Observable<EncourageResult> {
        // A logged-out user on a non-debug channel is not stopped here and still reaches
        // openRedPacket.
        val isLogin = ServiceLocator.get(ILoginService::class.java).isLogin()
        val isDebugChannel = ChannelUtil.INSTANCE.isDebugEnable(AppContextHolder.getContext())
        // Debug channels fail fast when the user is not logged in
        if (!isLogin && isDebugChannel) {
            // The throw happens synchronously, before any Observable exists, so callers get it at
            // call time and not through onError.
            throw RuntimeException("reason：encourage need login state")
        }

        val clickRedPacketManager = SolutionClickRedPacketManager(activity)

        clickRedPacketManager.setEventTracker(TrackInfoHandler(trackInfo))
        return clickRedPacketManager.openRedPacket(entranceState, redPacketRect, searchId)
    }

    /**
     * Adapts a map of tracking pairs to EventHandler. It holds the map by reference and reports no
     * next handler, so it ends any handler chain.
     */
    class TrackInfoHandler(private val trackInfo: HashMap<String, String>): EventHandler  {

        override fun handleTrackEvent(event: EventBuilder) {
            val p = EventParams()
            // Pairs are copied into a new EventParams on every event, so changes made to the map
            // later show up in later events.
            for ((key, value) in trackInfo) {
                p.put(key, value)
            }
            event.putParams(p)
        }

        override fun getNextHandler(): EventHandler? {
            return null
        }

        override fun setNextHandler(nextHandler: EventHandler) {

        }
    }

    override fun showRedPacketToast(activity: FragmentActivity, cash: Int) {
        // cash is divided by 100 as a float before formatting, so 250 is passed to the hint as 2.5
        // and 5 as 0.05.
        val message = activity.getString(
            R.string.red_packet_congratulation_hint,
            cash.toFloat() / 100
        )
        ToastHelper.showShort(
            activity,
            message,
            ContextCompat.getDrawable(activity, R.drawable.encourage_red_packet),
            0,
            ToastGravity.CENTER,
            false
        )
    }

}
