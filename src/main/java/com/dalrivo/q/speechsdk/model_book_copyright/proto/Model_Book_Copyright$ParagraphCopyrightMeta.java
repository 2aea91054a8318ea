package com.dalrivo.q.speechsdk.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook;
import com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation;

import java.io.Serializable;

@RpcKeep
public final class Model_Book_Copyright$ParagraphCopyrightMeta implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int status;

  @SerializedName("peoples_education_paragraph")
  @RpcFieldTag(
      id = 11
  )
  public Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation peoplesEducationParagraph;

  /**
   * Either nested record stays null when its key is absent, and both may also be filled at once.
   */
  @SerializedName("ggl_picture_book_paragraph")
  @RpcFieldTag(
      id = 12
  )
  public Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook gglPictureBookParagraph;
}
