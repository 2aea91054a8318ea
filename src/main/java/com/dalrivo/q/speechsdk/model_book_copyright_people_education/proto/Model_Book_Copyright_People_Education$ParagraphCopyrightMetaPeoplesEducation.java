/*
 * Locates one paragraph resource. It holds the res_id, page number and index, a list of
 * rectangles, and string ids and names for its tb and ori tree. Each field has a snake_case JSON
 * key and an RPC id from 1 to 8.
 */
package com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("res_id")
  @RpcFieldTag(
      id = 1
  )
  public String resId;

  @SerializedName("page_num")
  @RpcFieldTag(
      id = 2
  )
  public long pageNum;

  @SerializedName("res_index")
  @RpcFieldTag(
      id = 3
  )
  public long resIndex;

  /**
   * Repeated field of RectPos entries; Gson leaves the list null, not empty, when rect_pos_lst is
   * missing, so check for null before iterating.
   */
  @SerializedName("rect_pos_lst")
  @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Book_Copyright_People_Education$RectPos> rectPosLst;

  @SerializedName("tb_name")
  @RpcFieldTag(
      id = 5
  )
  public String tbName;

  @SerializedName("tb_id")
  @RpcFieldTag(
      id = 6
  )
  public String tbId;

  @SerializedName("ori_tree_code")
  @RpcFieldTag(
      id = 7
  )
  public String oriTreeCode;

  @SerializedName("ori_tree_name")
  @RpcFieldTag(
      id = 8
  )
  public String oriTreeName;
}
