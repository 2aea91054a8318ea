/*
 * Filter and paging request for incentive details, built from three repeated int lists, two
 * millisecond time ranges, an offset and a limit, and a list of string incentive ids, with the
 * base request under tag 255.
 */
package com.welsato.h.tuition_incentive.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_incentive$ListIncentiveDetailReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("Base")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq base;
   /**
    * Fields tagged REPEATED are Java lists that stay null when unset, unlike the long fields,
    * which default to 0.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> categories;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> subcategories;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Integer> appealStatuses;
   /**
    * Each range is a pair of millisecond longs, calcEndTime in tags 4 and 5 and createTime in tags
    * 8 and 9.
    */
   @RpcFieldTag(
      id = 4
   )
   public long calcEndTimeFromMsec;
   @RpcFieldTag(
      id = 5
   )
   public long calcEndTimeToMsec;
   @RpcFieldTag(
      id = 6
   )
   public long offset;
   @RpcFieldTag(
      id = 7
   )
   public long limit;
   @RpcFieldTag(
      id = 8
   )
   public long createTimeFromMsec;
   @RpcFieldTag(
      id = 9
   )
   public long createTimeToMsec;
   @RpcFieldTag(
      id = 10,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<String> incentiveIds;
}
