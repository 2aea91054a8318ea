package com.welsato.h.model_wechat_ugc.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

/**
 * <pre>
 *学科
 * </pre>
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class Model_Wechat_Ugc$WechatUgcSubject implements java.io.Serializable {
  /**
   * Changing this stops Java deserialization of instances serialized under the old value. Wire
   * identity comes from the RpcFieldTag id, not the field name or position, so ids must stay
   * stable.
   */
  public static final long serialVersionUID = 0L;

  /**
   * <pre>
   *学科 ID
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
  public long subjectId;

  /**
   * <pre>
   *学科名称
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
  public String subjectName;

  /**
   * <pre>
   *序号
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
  public int order;

  /**
   * <pre>
   *描述
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
  public String desc;

  /**
   * <pre>
   *封面图
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
  public Model_Common$Image coverImage;

  /**
   * <pre>
   *是否是新增学科
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
  public boolean isNew;

  /**
   * <pre>
   *是否是热门学科
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
  public boolean isHot;
}
