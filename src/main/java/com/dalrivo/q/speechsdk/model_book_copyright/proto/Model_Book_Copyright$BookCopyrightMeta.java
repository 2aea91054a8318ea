package com.dalrivo.q.speechsdk.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation;

import java.io.Serializable;

@RpcKeep
public final class Model_Book_Copyright$BookCopyrightMeta implements Serializable {
  /**
   * Fixed at 0, so Java serialization does not derive an id from the class's fields.
   */
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int status;

  @SerializedName("peoples_education_book")
  @RpcFieldTag(
      id = 11
  )
  public Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation peoplesEducationBook;
}
