/*
 * Describes a poem's author by a long id, name, zi, hao, dynasty, biography and avatar string.
 * PoemItemDetail embeds it under the author_info key.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 诗词作者 */
@RpcKeep
public final class Model_Ai_Poem$PoemAuthor implements Serializable {

  public static final long serialVersionUID = 0L;

  /** id */
  @RpcFieldTag(id = 1)
  public long id;

  /** 作者 */
  @RpcFieldTag(id = 2)
  public String name;

  /** 字 */
  @RpcFieldTag(id = 3)
  public String zi;

  /** 号 */
  @RpcFieldTag(id = 4)
  public String hao;

  /** 朝代 */
  @RpcFieldTag(id = 5)
  public String dynasty;

  /** 简介 */
  @RpcFieldTag(id = 6)
  public String biography;

  /**
   * avatar is the only field without a description and is held as a plain String.
   */
  @RpcFieldTag(id = 7)
  public String avatar;
}
