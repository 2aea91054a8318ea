/*
 * Response wrapping one nested review info record, which holds the review id, int type and status
 * codes, a related id, a reviewer list and the applicant, plus the base response header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$GetResourceEditorReviewResp implements Serializable {
  @RpcFieldTag(id = 1)
  public ResourceEditorReviewInfo reviewInfo;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;

  /**
   * Its tags 1 to 6 are numbered within this nested message, separate from the outer message's
   * tags.
   */
  @RpcKeep
  public static final class ResourceEditorReviewInfo implements Serializable {
    @RpcFieldTag(id = 1)
    public String ticketId;
    @RpcFieldTag(id = 2)
    public int type;
    @RpcFieldTag(id = 3)
    public String relatedId;
    /**
     * The only multi-valued field in the record, hence its REPEATED label.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> reviewers;
    @RpcFieldTag(id = 5)
    public String applicant;
    @RpcFieldTag(id = 6)
    public int status;
    public static final long serialVersionUID = 0L;
  }
}
