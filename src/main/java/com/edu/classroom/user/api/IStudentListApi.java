/*
 * Offers two ways to reach the same student-list path: a GET that carries room_id as a query
 * parameter, and a POST that carries a full GetStudentListRequest body. Both emit
 * GetStudentListResponse through an Observable and are marked Retry(2).
 */
package com.edu.classroom.user.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.student.list.GetStudentListRequest;
import edu.drariza.student.list.GetStudentListResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface IStudentListApi {


    /**
     * This field is not a compile-time constant, so reading it initializes StudentListApiHolder,
     * and it evaluates to true once INSTANCE is set.
     */
    boolean begin = StudentListApiHolder.INSTANCE != null;

    /**
     * room_id is appended to the URL as a query string, so it appears in the request line, while
     * the POST variant below sends its data in the body.
     */
    @GET("/classroom/tools/student_list/v1/get_student_list/")
    @NotNull
    @Retry(value = 2)
    Observable<GetStudentListResponse> getStudentListInfo(
        @NotNull @Query(value = "room_id") String room_id
    );

    @POST("/classroom/tools/student_list/v1/get_student_list/")
    @NotNull
    @Retry(value = 2)
    Observable<GetStudentListResponse> queryStudentListInfo(
            @NotNull @Body GetStudentListRequest request
    );

    final class StudentListApiHolder {
        public static final StudentListApiHolder INSTANCE = new StudentListApiHolder();
    }
}
