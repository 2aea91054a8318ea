/*
 * Holds text and a repeated list of Span records under field ids 1 and 2; no code here checks the
 * spans against the text.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Tutor$TextMessage implements Serializable {

  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public String text;
  @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Tutor$Span> spans;
}
