/*
 * Record of four int fields at tags 2 to 5, with no tag 1 and no base request field, nested inside
 * PB_DictPractice$GetDictPracticeKnowledgeTreeResp and PB_DictPractice$SubmitUserTreeRecordReq.
 */
package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_DictPractice$UserKnowledgeTreeRecord implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 2)
  public int userSubjectNo;

  @RpcFieldTag(id = 3)
  public int userEditionNo;

  @RpcFieldTag(id = 4)
  public int userGrade;

  @RpcFieldTag(id = 5)
  public int userTerm;
}
