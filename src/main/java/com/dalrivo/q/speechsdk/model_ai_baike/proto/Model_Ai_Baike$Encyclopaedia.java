/*
 * Holds an encyclopaedia view payload: a render type string and a label, a list of category
 * entries, one topic-with-category object and one book, all typed from the encyclopaedia model
 * package. Only render_type has a snake_case JSON key; the other fields keep their Java names.
 */
package com.dalrivo.q.speechsdk.model_ai_baike.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia$Book;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia$CategoryInfo;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia$TopicInfoWithCategory;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Baike$Encyclopaedia implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  @SerializedName("render_type")
  public String renderType;

  /**
   * REPEATED, so this is a list. The plural-looking topics field at id 3 is a single object, not a
   * list.
   */
  @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
  public List<ModelEncyclopaedia$CategoryInfo> categories;

  @RpcFieldTag(id = 3)
  public ModelEncyclopaedia$TopicInfoWithCategory topics;

  @RpcFieldTag(id = 4)
  public ModelEncyclopaedia$Book book;

  @RpcFieldTag(id = 5)
  public String label;
}
