/*
 * Bundles a TextMessage, a list of IMButton options, int max and min choice numbers and a separate
 * single IMButton, with no logic.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Tutor$TextCheckboxMessage implements Serializable {
  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public Model_Tutor$TextMessage textMessage;

  @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Tutor$IMButton> options;

  /**
   * Nothing here checks that max is at least min or that either fits the option count.
   */
  @RpcFieldTag(id = 3)
  public int maxChoiceNumber;

  @RpcFieldTag(id = 4)
  public int minChoiceNumber;

  @RpcFieldTag(id = 5)
  public Model_Tutor$IMButton button;
}
