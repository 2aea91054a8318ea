/*
 * Declares the link-mic requests: serial lookup, apply, unapply, status update and shutdown. Each
 * is bound to a path under /ev/linkmic/v1/ and takes room and list ids as named values. The
 * five-argument apply, unapply and update_status carry RequestOption(1). Unapply, update_status
 * and shutdown are typed to ApiResponse, while serial and apply stay Object.
 */
package com.edu.classroom.rtc.api.provider.apiservice;

import a1.b.p;

import d.c.e0.c0.d_2;
import d.c.e0.c0.e;
import d.c.e0.c0.g;
import d.c.e0.c0.s;

import lib.classroom.core.network.http.ApiResponse;
import lib.classroom.core.network.http.request.config.annotation.RequestOption;

public interface LinkMicApiService {
    @g
    @s("/ev/linkmic/v1/serial/")
    p<Object> getLinkMicSerial(@e("room_id") String roomId, @e("linkmic_list_id") String linkMicListId);

    @g
    @s("/ev/linkmic/v1/apply/")
    p<Object> applyLinkMic(@e("room_id") String roomId, @e("user_id") String userId, @e("linkmic_list_id") String linkMicListId, @d_2 Object extra);

    /**
     * Same path as the other apply; it adds only the disable_camera value and the request option.
     */
    @RequestOption(1)
    @g
    @s("/ev/linkmic/v1/apply/")
    p<Object> applyLinkMic(@e("room_id") String roomId, @e("user_id") String userId, @e("linkmic_list_id") String linkMicListId, @e("disable_camera") int disableCamera, @d_2 Object extra);

    @RequestOption(1)
    @g
    @s("/ev/linkmic/v1/unapply/")
    p<ApiResponse> unapplyLinkMic(@e("room_id") String roomId, @e("user_id") String userId, @e("linkmic_list_id") String linkMicListId);

    /**
     * The status integer is sent as given, with no range check here.
     */
    @RequestOption(1)
    @g
    @s("/ev/linkmic/v1/update_status/")
    p<ApiResponse> updateLinkMicStatus(@e("room_id") String roomId, @e("linkmic_list_id") String linkMicListId, @e("status") int status);

    @g
    @s("/ev/linkmic/v1/shutdown/")
    p<ApiResponse> shutDownLinkMic(@e("room_id") String roomId, @e("user_id") String userId, @e("linkmic_list_id") String linkMicListId);
}
