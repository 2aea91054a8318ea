/*
 * Two optional strings, a name and an id, read by Gson from tb_name and tb_id and tagged as RPC
 * ids 1 and 2; an absent key leaves its field null.
 */
package com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("tb_name")
  @RpcFieldTag(
      id = 1
  )
  public String tbName;

  @SerializedName("tb_id")
  @RpcFieldTag(
      id = 2
  )
  public String tbId;
}
