/*
 * Declares the HTTP calls the courseware layer makes: reading and updating interactive page
 * status, submitting interactive events, and loading room courseware, preload info, resources,
 * pages and an npy frontier. Every method POSTs its request object as the body and carries Retry
 * set to 1. The return type decides how callers consume the result: Single, Observable or a Kotlin
 * coroutine Deferred. Calls that also take an ExtraInfo object hand it to the network layer
 * alongside the body.
 */
package com.edu.classroom.courseware.api.provider.apiservice;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.courseware.GetNpyFrontierRequest;
import edu.drariza.courseware.GetNpyFrontierResponse;
import edu.drariza.courseware.GetRoomPreloadInfoRequest;
import edu.drariza.courseware.GetRoomPreloadInfoResponse;
import edu.drariza.page.GetCoursewareResourceRequest;
import edu.drariza.page.GetCoursewareResourceResponse;
import edu.drariza.page.GetInteractiveStatusRequest;
import edu.drariza.page.GetInteractiveStatusResponse;
import edu.drariza.page.GetRoomCoursewareRequest;
import edu.drariza.page.GetRoomCoursewareResponse;
import edu.drariza.page.MGetPageRequest;
import edu.drariza.page.MGetPageResponse;
import edu.drariza.page.SubmitInteractiveEventRequest;
import edu.drariza.page.SubmitInteractiveEventResponse;
import edu.drariza.page.UpdateInteractiveStatusRequest;
import edu.drariza.page.UpdateInteractiveStatusResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.Deferred;

public interface CoursewareApi {
    /**
     * Despite the submit name, this posts to update_interactive_status and takes an
     * UpdateInteractiveStatusRequest. The separate submitInteractiveEvent call goes to a different
     * endpoint.
     */
    @Retry(value = 1)
    @POST("/classroom/courseware/page/v1/update_interactive_status/")
    @NotNull
    Single<UpdateInteractiveStatusResponse> submitInteractiveStatus(@Body @NotNull UpdateInteractiveStatusRequest request);

    @Retry(value = 1)
    @POST(value="/classroom/courseware/page/v1/get_interactive_status/")
    @NotNull
    Single<GetInteractiveStatusResponse> getInteractiveStatus(@Body @NotNull GetInteractiveStatusRequest request);

    @Retry(value = 1)
    @POST("/classroom/courseware/page/v1/submit_interactive_event/")
    @NotNull
    Single<SubmitInteractiveEventResponse> submitInteractiveEvent(@Body @NotNull SubmitInteractiveEventRequest request);

    /**
     * This uses the same endpoint and request type as getRoomCoursewareAsync. This variant returns
     * an Observable and that one returns a Deferred, so callers pick between them by whether they
     * use RxJava or coroutines.
     */
    @Retry(value = 1)
    @POST("/classroom/courseware/page/v1/get_room_courseware/")
    @NotNull
    Observable<GetRoomCoursewareResponse> getRoomCourseware(@Body @NotNull GetRoomCoursewareRequest request, @ExtraInfo @NotNull Object extraInfo);

    /**
     * The path sits under the room service rather than courseware/page, although the request and
     * response types come from the courseware package.
     */
    @Retry(value = 1)
    @POST("/classroom/room/v1/get_room_preload_info/")
    @NotNull
    Observable<GetRoomPreloadInfoResponse> getPreloadRoom(@Body @NotNull GetRoomPreloadInfoRequest request, @ExtraInfo @NotNull Object extraInfo);

    @Retry(value = 1)
    @POST("/classroom/courseware/page/v1/get_courseware_resource/")
    @NotNull
    Observable<GetCoursewareResourceResponse> getRoomCoursewareResource(@Body @NotNull GetCoursewareResourceRequest request, @ExtraInfo @NotNull Object extraInfo);

    /**
     * This is also a room-service path, but unlike getPreloadRoom it takes no ExtraInfo and
     * returns a Single.
     */
    @Retry(value = 1)
    @POST("/classroom/room/v1/get_npy_frontier/")
    @NotNull
    Single<GetNpyFrontierResponse> getNPYCocosFrontier(@Body @NotNull GetNpyFrontierRequest request);

    @Retry(value = 1)
    @POST(value="/classroom/courseware/page/v1/get_room_courseware/")
    @NotNull
    Deferred<GetRoomCoursewareResponse> getRoomCoursewareAsync(@Body @NotNull GetRoomCoursewareRequest request, @ExtraInfo @NotNull Object extraInfo);

    /**
     * Annotation order differs from the other methods, which does not change behavior. The method
     * name says upload, while the path and the types are m_get_page and MGetPage.
     */
    @POST(value="/classroom/courseware/page/v1/m_get_page/")
    @Retry(value = 1)
    @NotNull
    Deferred<MGetPageResponse> getUploadPageAsync(@Body @NotNull MGetPageRequest request, @ExtraInfo @NotNull Object extraInfo);
}
