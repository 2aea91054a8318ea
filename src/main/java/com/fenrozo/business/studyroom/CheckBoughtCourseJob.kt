/*
 * Checks whether the user has bought courses and, when they have not, opens the returned schema
 * link on the main thread. Every exception thrown inside run is caught and dropped.
 */
package com.fenrozo.business.studyroom

import ehs.rpc.EhsApi
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$HaveBoughtCoursesReq` as HaveBoughtCoursesReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckBoughtCourseJob() {

    suspend fun run(){
        try {
            val resp = EhsApi.haveBoughtCourses(HaveBoughtCoursesReq())
            if (resp.haveBought){
                return
            } else{
                // Without a schema there is nothing to open, so the job ends here.
                if (resp.schema.isNullOrBlank()){
                    return
                }
                //goShow
                withContext(Dispatchers.Main){
                    ShowBoughtCourseJob(resp).run()
                }
            }
        } catch (e: Exception) {
            // failures are ignored
        }


    }

}
