/*
 * Declares the HTTP endpoints for board packets and one auth update, each returning an RxJava
 * Single that the HTTP client builds from the annotations. Every POST method carries @Retry(1) and
 * sends its request object as the JSON body. All methods except setPaintColor also take an extra
 * object through @ExtraInfo.
 */
package com.edu.classroom.board.repo;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.authorize.UpdateAuthExtraRequest;
import edu.drariza.authorize.UpdateAuthExtraResponse;
import edu.drariza.board.GetBoardPacketRequest;
import edu.drariza.board.GetBoardPacketResponse;
import edu.drariza.board.GetPacketRequest;
import edu.drariza.board.GetPacketResponse;
import edu.drariza.board.PacketList;
import edu.drariza.board.PassPacketRequest;
import edu.drariza.board.PassPacketResponse;
import edu.drariza.board.SubmitPacketRequest;
import edu.drariza.board.SubmitPacketResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BoardApi {

  @Retry(1)
  @POST("/classroom/courseware/board/v1/get_board_packet/")
  @NotNull
  Single<GetBoardPacketResponse> getBoardPacket(@NotNull @Body GetBoardPacketRequest request, @NotNull @ExtraInfo Object extra);

  @Retry(1)
  @POST("/classroom/courseware/board/v1/get_packet/")
  @NotNull
  Single<GetPacketResponse> getPacket(@NotNull @Body GetPacketRequest request, @NotNull @ExtraInfo Object extra);

  @Retry(1)
  @POST("/classroom/courseware/board/v1/submit_packet/")
  @NotNull
  Single<SubmitPacketResponse> submitPacket(@NotNull @Body SubmitPacketRequest request, @NotNull @ExtraInfo Object extra);

  @Retry(1)
  @POST("/classroom/base/auth/v1/update_auth_extra/")
  @NotNull
  Single<UpdateAuthExtraResponse> setPaintColor(@NotNull @Body UpdateAuthExtraRequest request);

  @NotNull
  @GET
  Single<PacketList> getPacketsFromCdn(@NotNull @Url String url, @NotNull @ExtraInfo Object extra);


  @Retry(1)
  @POST("/classroom/courseware/board/v1/pass_packet/")
  @NotNull
  Single<PassPacketResponse> submitPassPacket(@NotNull @Body PassPacketRequest request, @NotNull @ExtraInfo Object extra);

}
