/*
 * One rectangle as four doubles, x, y, width and height, under the rect_pos_x, rect_pos_y,
 * rect_width and rect_height JSON keys; each reads 0.0 when its key is absent.
 */
package com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Book_Copyright_People_Education$RectPos implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("rect_pos_x")
  @RpcFieldTag(
      id = 1
  )
  public double rectPosX;

  @SerializedName("rect_pos_y")
  @RpcFieldTag(
      id = 2
  )
  public double rectPosY;

  @SerializedName("rect_width")
  @RpcFieldTag(
      id = 3
  )
  public double rectWidth;

  @SerializedName("rect_height")
  @RpcFieldTag(
      id = 4
  )
  public double rectHeight;
}
