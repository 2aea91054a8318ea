/*
 * Implements the activity-info service with no effect: refresh and report do nothing, and each
 * read hands back a newly built empty response.
 */
package com.fenrozo.commonbusiness.service.account

import com.welsato.h.activity_s.proto.`PB_Activity_S$GetMyActivityInfoResp` as GetMyActivityInfoResp
import io.reactivex.Observable

class UGActivityServiceNoop : IUGActivityService {
    override fun updateActivityInfo() {
    }

    override fun getInfoData(): GetMyActivityInfoResp =
        GetMyActivityInfoResp()

    /**
     * The Observable emits that single empty response and then completes.
     */
    override fun getInfoObservable(): Observable<GetMyActivityInfoResp> =
        Observable.just(GetMyActivityInfoResp())

    override fun startReport() {

    }
}
