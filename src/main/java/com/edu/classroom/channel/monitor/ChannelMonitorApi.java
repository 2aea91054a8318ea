/*
 * Declares one Retrofit POST that sends a BatchAckMsgRequest body to the channel acknowledgement
 * endpoint and returns a BatchAckMsgResponse as an RxJava Single, with no Retry annotation.
 */
package com.edu.classroom.channel.monitor;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.channel.BatchAckMsgRequest;
import edu.drariza.channel.BatchAckMsgResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ChannelMonitorApi {

    @POST("/classroom/elephant/channel_ack/v1/batch_ack_msg/")
    @NotNull
    Single<BatchAckMsgResponse> sendBatchAckMsg(@Body @NotNull BatchAckMsgRequest batchAckMsgRequest);
}
