package com.welsato.h.pb_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_dict_practice.proto.Model_DictPractice$UserDictPracticeRecord;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_DictPractice$GetUserDictPracticeRecordResp implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public Model_DictPractice$UserDictPracticeRecord record;

  /**
   * The JSON key is the all-lowercase "grade2dimensions", not the Java name, so renaming the field
   * leaves the JSON form unchanged.
   */
  @SerializedName("grade2dimensions")
  @RpcFieldTag(id = 2)
  public Map<Integer, PB_DictPractice$GetUserDictPracticeRecordResp.Dimensions> grade2Dimensions;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;

  /**
   * Wraps a repeated integer list so one map key carries several integers, e.g. key 3 mapping to a
   * list [1, 2].
   */
  @RpcKeep
  public static final class Dimensions implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> dimension;
  }
}
