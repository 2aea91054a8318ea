/*
 * Writes a sign-in info response into SignInManager's shared fields. A response counts only when
 * its base and error are present and the code is 0; otherwise the zeroed values left by
 * requestSignInInfo stay in place. The handler stores the totals, the current card's status and
 * time, and a server-time anchor for isSignedInToday. It can also post a DailyReadEvent.
 */
package com.fenrozo.business.encourage.signin

import android.os.SystemClock
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetSignInInfoResp` as GetSignInInfoResp
import common.base.business.encourage.event.DailyReadEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * postEvent comes from requestSignInInfo's needUpdate flag; refreshSignInInfo passes true.
 */
class SignInInfoHandler(val postEvent: Boolean) : Consumer<Any?> {
    override fun accept(_response: Any?) {
        val resp = _response as GetSignInInfoResp?
        val base = resp?.baseResp
        val error = base?.error
        if (resp != null && base != null && error != null && error.code == 0) {
            SignInManager.also {
                it.accumulateNum = resp.accumulateNum
                it.consecutiveNum = resp.consecutiveNum
                // found is set only when currentSignInId is positive and items is non-null;
                // items.last picks the final matching card and throws NoSuchElementException if
                // none matches.
                var found = false
                // 当前已经打过卡
                if (resp.currentSignInId > 0) {
                    // 遍历最新的打卡列表，更新当前打卡信息
                    resp.items?.also { items ->
                        val item = items.last { card -> card.signInId == resp.currentSignInId }
                        it.signInStatus = item.status
                        // signInTime 单位是 s，需转换为 ms
                        it.signInTime = item.signInTime * 1000
                        found = true
                    }
                }
                // 如果没有更新成功，需要重置数据
                if (!found) {
                    // Status 1 is the same unsigned default that requestSignInInfo sets;
                    // isSignedInToday's fallback treats only values above 1 as signed in.
                    it.signInStatus = 1
                    it.signInTime = 0
                }
                // 记录同步时的开机时长
                it.elapsedRealtimeAtSync = SystemClock.elapsedRealtime()
                // 转换为 ms，服务器授时时间
                it.serverTime = resp.serverTime * 1_000
                if (postEvent) {
                    EventBus.getDefault().post(DailyReadEvent())
                }
            }
        }
    }
}
