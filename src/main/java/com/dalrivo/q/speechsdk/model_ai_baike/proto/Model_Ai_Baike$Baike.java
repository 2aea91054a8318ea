/*
 * Carries one encyclopedia-style answer for the RPC layer and Gson JSON. It holds the query,
 * title, body text and abstract, an image, tags, the source and ids, an nlg block, a list of
 * tag/content detail entries, and one or more media entries with a media constraint. Each
 * RpcFieldTag id numbers its field for the RPC form, and REPEATED marks the list fields.
 * SerializedName gives a snake_case JSON key only where it is present; the other fields keep their
 * Java names.
 */
package com.dalrivo.q.speechsdk.model_ai_baike.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;
import java.util.List;

/**
 * Has only public fields and no methods, so callers read and write them directly. On a new
 * instance every object and list field is null. mediaConstraint and mediaConstrainDuration start
 * as false and 0, so an unset value reads the same as an explicit false or 0.
 */
@RpcKeep
public final class Model_Ai_Baike$Baike implements Serializable {

  /**
   * Java serialization reads a stream back only into a class whose serialVersionUID matches; here
   * it is fixed at 0.
   */
  public static final long serialVersionUID = 0L;

  /** 问题 */
  @RpcFieldTag(id = 1)
  public String query;

  /** 内容 */
  @RpcFieldTag(id = 2)
  public String content;

  /** 标题 */
  @RpcFieldTag(id = 3)
  public String title;

  /** 图片地址 */
  @RpcFieldTag(id = 4)
  @SerializedName("image_url")
  public String imageUrl;

  /** 详情渲染类型 */
  @RpcFieldTag(id = 5)
  @SerializedName("render_type")
  public String renderType;

  /** 相关内容标签列表 */
  @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
  public List<String> tags;

  /** nlg 信息 */
  @RpcFieldTag(id = 7)
  public ModelAiComm$NlgInfoV2 nlg;

  /** 百科详情 */
  @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Ai_Baike$BaikeDetail> details;

  /** 百科来源 */
  @RpcFieldTag(id = 9)
  public String source;

  /** 百科摘要 */
  @RpcFieldTag(id = 10)
  @SerializedName("content_abstract")
  public String contentAbstract;

  /** doc id */
  @RpcFieldTag(id = 11)
  @SerializedName("doc_id")
  public String docId;

  /** 展示百科简介 */
  @RpcFieldTag(id = 12)
  @SerializedName("show_encyclopedia_entry")
  public String showEncyclopediaEntry;

  /** gid */
  @RpcFieldTag(id = 13)
  public String gid;

  /** 媒体信息 */
  @RpcFieldTag(id = 14)
  @SerializedName("media_info")
  public ModelAiComm$Media mediaInfo;

  /** 媒体信息列表 */
  @RpcFieldTag(id = 15, tag = RpcFieldTag.Label.REPEATED)
  @SerializedName("media_infos")
  public List<ModelAiComm$Media> mediaInfos;

  /** 媒体限制 */
  @RpcFieldTag(id = 16)
  @SerializedName("media_constraint")
  public boolean mediaConstraint;

  /** 媒体限制时长 */
  @RpcFieldTag(id = 17)
  @SerializedName("media_constrain_duration")
  public int mediaConstrainDuration;
}
