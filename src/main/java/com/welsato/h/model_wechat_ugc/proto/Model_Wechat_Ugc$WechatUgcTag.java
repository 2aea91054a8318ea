package com.welsato.h.model_wechat_ugc.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

/**
 * <pre>
 *标签
 * </pre>
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class Model_Wechat_Ugc$WechatUgcTag implements java.io.Serializable {
  /**
   * Field ids do not follow declaration order. participateInfo is declared last but carries id 4,
   * between order and desc. The wire format keys on the id, so moving a field is harmless but
   * renumbering or reusing an id is not. Object fields such as tagRank and extra stay null until
   * set, and booleans default to false.
   */
  public static final long serialVersionUID = 0L;

  /**
   * <pre>
   *标签id
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
  public long tagId;

  /**
   * <pre>
   *标签名称
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
  public String tagName;

  /**
   * <pre>
   *排序
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
  public int order;

  /**
   * <pre>
   *描述
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
  public String desc;

  /**
   * <pre>
   *创建者信息
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
  public String creatorInfo;

  /**
   * <pre>
   *标签封面图
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
  public Model_Common$Image coverImage;

  /**
   * <pre>
   *是否可见
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
  public boolean visible;

  /**
   * <pre>
   *是否可选
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
  public boolean selectable;

  /**
   * <pre>
   *标签排行
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
  public Model_Wechat_Ugc$TagRank tagRank;

  /**
   * <pre>
   *额外信息
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
  public Model_Wechat_Ugc$TagExtra extra;

  /**
   * <pre>
   *标签关系
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
  public Model_Wechat_Ugc$ItemTagRelation itemTagRelation;

  /**
   * <pre>
   *是否展示标签星级
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 13)
  public boolean showStar;

  /**
   * <pre>
   *是否新标签
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 14)
  public boolean isNew;

  /**
   * <pre>
   *是否热门标签
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 15)
  public boolean isHot;

  /**
   * <pre>
   *参与信息
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
  public Model_Wechat_Ugc$TagParticipateInfo participateInfo;
}
