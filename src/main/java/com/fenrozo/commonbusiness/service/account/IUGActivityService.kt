/*
 * Declares an activity-info contract: refresh the data, read the latest response directly or as an
 * Observable, and start reporting.
 */
package com.fenrozo.commonbusiness.service.account

import com.welsato.h.activity_s.proto.`PB_Activity_S$GetMyActivityInfoResp` as GetMyActivityInfoResp
import io.reactivex.Observable

interface IUGActivityService {
    fun updateActivityInfo()
    fun getInfoData(): GetMyActivityInfoResp
    fun getInfoObservable(): Observable<GetMyActivityInfoResp>

    fun startReport()
}
