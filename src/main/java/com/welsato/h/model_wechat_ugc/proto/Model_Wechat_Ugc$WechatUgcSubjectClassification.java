package com.welsato.h.model_wechat_ugc.proto;

import java.util.List;

/**
 * <pre>
 *学科分类
 * </pre>
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class Model_Wechat_Ugc$WechatUgcSubjectClassification implements java.io.Serializable {
  /**
   * childClassList nests this same type, forming a tree that readers walk recursively. Both lists
   * have no initializer and stay null until assigned, so check for null as well as empty.
   */
  public static final long serialVersionUID = 0L;

  /**
   * <pre>
   *分类 ID
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
  public long classId;

  /**
   * <pre>
   *名称
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
  public String name;

  /**
   * <pre>
   *排序索引
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
  public int order;

  /**
   * <pre>
   *层级
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
  public int level;

  /**
   * <pre>
   *子分类
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 5, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
  public List<Model_Wechat_Ugc$WechatUgcSubjectClassification> childClassList;

  /**
   * <pre>
   *学科
   * </pre>
   */
  @com.bytedance.rpc.annotation.RpcFieldTag(id = 6, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
  public List<Model_Wechat_Ugc$WechatUgcSubject> subjects;
}
