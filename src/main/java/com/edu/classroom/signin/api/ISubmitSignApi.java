/*
 * Declares the sign-in submit endpoint, which posts a SubmitSignRequest body plus a separate
 * object passed through @ExtraInfo and returns a Single. A constant set when the interface
 * initializes touches an empty holder singleton.
 */
package com.edu.classroom.signin.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.signin.SubmitSignRequest;
import edu.drariza.signin.SubmitSignResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ISubmitSignApi {
    /**
     * Always true; it exists so that begin$() runs during interface initialization.
     */
    boolean begin$ = begin$();

    // Loads the holder class when the interface is initialized
    static boolean begin$() {
        SubmitSignApiHolder holder = SubmitSignApiHolder.INSTANCE;
        return true;
    }

    @POST("/classroom/tools/sign/v1/submit/")
    @Retry(2)
    @NotNull
    Single<SubmitSignResponse> submitSign(@Body @NotNull SubmitSignRequest submitSignRequest, @ExtraInfo @NotNull Object extra);

    final class SubmitSignApiHolder {
        public static final SubmitSignApiHolder INSTANCE = new SubmitSignApiHolder();
    }
}
