/*
 * A single tag/content pair, held as one element of the details list in the encyclopedia answer.
 */
package com.dalrivo.q.speechsdk.model_ai_baike.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Baike$BaikeDetail implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public String tag;

  @RpcFieldTag(id = 2)
  public String content;
}
