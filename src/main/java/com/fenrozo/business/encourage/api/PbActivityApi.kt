package com.fenrozo.business.encourage.api

import android.content.Context
import androidx.annotation.StringRes
import app.util.NetworkUtils
import app.albedor.EventBuilder
import app.albedor.EventHandler
import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcParams
import com.bytedance.rpc.annotation.RpcSerializer
import com.fenrozo.common.utility.context.BaseApplication
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetRewardAfterSignInShareReq` as GetRewardAfterSignInShareReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetRewardAfterSignInShareResp` as GetRewardAfterSignInShareResp
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetSignInInfoReq` as GetSignInInfoReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetSignInInfoResp` as GetSignInInfoResp
import com.welsato.h.activity_s.proto.`PB_Activity_S$JoinRedPacketActivityReq` as JoinRedPacketActivityReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$JoinRedPacketActivityResp` as JoinRedPacketActivityResp
import com.welsato.h.activity_s.proto.`PB_Activity_S$OpenRedPacketReq` as OpenRedPacketReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$OpenRedPacketResp` as OpenRedPacketResp
import com.welsato.h.ehs.imagesearch.proto.`PB_Ehs_ImageSearch$CheckAnswerQuestionButtonReq` as CheckAnswerQuestionButtonReq
import com.welsato.h.ehs.imagesearch.proto.`PB_Ehs_ImageSearch$CheckAnswerQuestionButtonResp` as CheckAnswerQuestionButtonResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.rpc.core.meta.RequestMeta
import rpc.core.ServiceFactory

/**
 * The red-packet and sign-in (activity) and answer-check endpoints the encourage module calls, with the helpers
 * its callers share: schedulers for requests, event logging through a page's handler chain, and
 * string lookup. The paths name the services the callers use; no caller shows them.
 */
object PbActivityApi {

    fun activityService(): ActivityService = ServiceFactory.create(ActivityService::class.java)

    /** The activity service under the name the sign-in code uses. */
    fun getService(): ActivityService = activityService()

    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    fun ehsService(): EhsService = ServiceFactory.create(EhsService::class.java)

    /** Runs the request on the IO scheduler and delivers its response on the main thread. */
    fun <T> handleRequest(observable: Observable<T>): Observable<T> = applySchedulers(observable)

    fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Sends the event through the handler chain of the page (null sends it unchanged). */
    fun logEvent(handler: EventHandler?, event: EventBuilder) {
        event.dispatch(handler)
    }

    fun logEvent(eventName: String, handler: EventHandler?) {
        logEvent(handler, EventBuilder.create(eventName))
    }

    fun getString(@StringRes resId: Int): String = BaseApplication.instance?.getString(resId) ?: ""

    interface ActivityService {
        @RpcOperation("\$POST /h_cloud/activity/red_packet/open")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun openRedPacket(req: OpenRedPacketReq): OpenRedPacketResp

        @RpcOperation("\$POST /h_cloud/activity/red_packet/join")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun joinRedPacketActivityRxJava(req: JoinRedPacketActivityReq): Observable<JoinRedPacketActivityResp>

        @RpcOperation("\$POST /h_cloud/activity/sign_in/info")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun getSignInInfoRxJava(req: GetSignInInfoReq): Observable<GetSignInInfoResp>

        @RpcOperation("\$POST /h_cloud/activity/sign_in/share_reward")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun getRewardAfterSignInShareRxJava(req: GetRewardAfterSignInShareReq): Observable<GetRewardAfterSignInShareResp>
    }

    interface EhsService {
        @RpcOperation("\$POST /h_cloud/image_search/check_answer_question_button")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        fun checkAnswerQuestionButton(req: CheckAnswerQuestionButtonReq): Observable<CheckAnswerQuestionButtonResp>
    }
}
