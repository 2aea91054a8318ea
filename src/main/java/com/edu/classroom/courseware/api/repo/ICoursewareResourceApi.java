/*
 * Declares a single POST endpoint that fetches courseware page resources and delivers the response
 * through an RxJava Observable, marked with Retry(3). A static constant on the interface forces
 * the nested Companion singleton to be created whenever the interface is initialized.
 */
package com.edu.classroom.courseware.api.repo;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.page.GetCoursewareResourceRequest;
import edu.drariza.page.GetCoursewareResourceResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface ICoursewareResourceApi {
    // Loads the companion object together with the interface.
    boolean COMPANION_LOADED = loadCompanion();

    /**
     * Reading Companion.INSTANCE triggers the Companion class initialization; the returned true
     * only gives the interface constant a value to hold.
     */
    static boolean loadCompanion() {
        Companion companion = Companion.INSTANCE;
        return true;
    }

    /**
     * The request object is serialized as the body, while the second argument travels separately
     * as ExtraInfo.
     */
    @POST("/classroom/courseware/page/v1/get_courseware_resource/")
    @NotNull
    @Retry(3)
    Observable<GetCoursewareResourceResponse> getCoursewareResource(@Body @NotNull GetCoursewareResourceRequest getCoursewareResourceRequest, @ExtraInfo @NotNull Object obj);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
