/*
 * Holds a resource id string, a tb_id string and a numeric ggl_res_type for one paragraph.
 */
package com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("res_id")
  @RpcFieldTag(
      id = 1
  )
  public String resId;

  @SerializedName("tb_id")
  @RpcFieldTag(
      id = 2
  )
  public String tbId;

  /**
   * A long primitive, so a missing ggl_res_type reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  @SerializedName("ggl_res_type")
  @RpcFieldTag(
      id = 3
  )
  public long gglResType;
}
