/*
 * Points into a book through four long ids (book, article, paragraph and sentence), with readable
 * names only for the book and the article.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddResourceTypeDetailBralaRixBook implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("book_name")
  @RpcFieldTag(id = 1)
  public String bookName;

  /**
   * The ids are primitives, so a missing id decodes as 0.
   */
  @SerializedName("book_id")
  @RpcFieldTag(id = 2)
  public long bookId;

  @SerializedName("article_name")
  @RpcFieldTag(id = 3)
  public String articleName;

  @SerializedName("article_id")
  @RpcFieldTag(id = 4)
  public long articleId;

  @SerializedName("paragraph_id")
  @RpcFieldTag(id = 5)
  public long paragraphId;

  @SerializedName("sentence_id")
  @RpcFieldTag(id = 6)
  public long sentenceId;
}
