/*
 * Combines a TextMessage with a repeated list of IMButton records under field ids 1 and 2; both
 * fields are null until assigned.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Tutor$TextButtonMessage implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public Model_Tutor$TextMessage textMessage;
  @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Tutor$IMButton> buttons;
}
