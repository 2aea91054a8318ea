/*
 * Data record for one question order. It holds long id fields with string fields beside them, and
 * grade, subject, language, status and type as plain ints. It also holds a list of doubt
 * descriptions and further fields whose ids start new blocks at 50, 100 and 200.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Tutor$QuestionOrder implements Serializable {

  public static final long serialVersionUID = 0L;
  @RpcFieldTag(id = 1)
  public long orderId;
  @RpcFieldTag(id = 2)
  public long userId;
  @RpcFieldTag(id = 3)
  public String image;
  @RpcFieldTag(id = 4)
  public int grade;
  @RpcFieldTag(id = 5)
  public int subject;
  @RpcFieldTag(id = 6)
  public int language;
  /**
   * Plain int. Where it holds a QuestionOrderStatus number, that enum's findByValue converts it
   * and gives null for unknown numbers.
   */
  @RpcFieldTag(id = 7)
  public int status;
  @RpcFieldTag(id = 8)
  public String strOrderId;
  @RpcFieldTag(id = 9)
  public String strUserId;
  @RpcFieldTag(id = 10)
  public int orderType;
  /**
   * Repeated field. The list has no initializer, so it is null until assigned.
   */
  @RpcFieldTag(id = 11, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Tutor$DoubtDescription> doubtDescList;
  @RpcFieldTag(id = 50)
  public long tutorUserId;
  @RpcFieldTag(id = 51)
  public long examineTime;
  @RpcFieldTag(id = 52)
  public long pickupTime;
  @RpcFieldTag(id = 53)
  public String strTutorUserId;

  @RpcFieldTag(id = 100)
  public long conversationShortId;

  @RpcFieldTag(id = 101)
  public int price;
  @RpcFieldTag(id = 102)
  public String strConversationShortId;

  @RpcFieldTag(id = 200)
  public boolean cannotSkip;
  @RpcFieldTag(id = 201)
  public long examineDeadline;
  @RpcFieldTag(id = 202)
  public int examineTimeoutAction;
  @RpcFieldTag(id = 203)
  public boolean cannotForward;


}
