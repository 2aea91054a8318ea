package com.bytedance.velrinia.userprofile;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;

import net.RequestContent;

import platform.core.network.ApiCall;
import platform.core.network.model.ResponseBody;

public interface UserProfileService {
    /**
     * There is no fixed path. The full target comes from the url argument, and body is sent as the
     * POST content.
     */
    @POST
    ApiCall<ResponseBody> updateUserProfile(@Url String url, @Body RequestContent body, @ExtraInfo Object extraInfo);
}
