/*
 * Declares a Retrofit endpoint that posts an equipment update request body and emits the response
 * as an RxJava Observable.
 */
package com.edu.classroom.user.api

import d.a.a.f.h.l.b.i.Priority
import edu.drariza.user.UpdateEquipmentRequest
import edu.drariza.user.UpdateEquipmentResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ISettingsApi {
    @Priority(2)
    @POST("/classroom/media/equipment/v1/update_equipment/")
    fun updateEquipment(@Body request: UpdateEquipmentRequest): Observable<UpdateEquipmentResponse>
}
