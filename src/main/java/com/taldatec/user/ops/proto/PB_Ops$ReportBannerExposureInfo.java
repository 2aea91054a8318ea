/*
 * Describes one exposed banner as three long ids, for the banner, image and material, at tags 1 to
 * 3; it has no BaseReq of its own because it travels inside a list.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$ReportBannerExposureInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long bannerId;
    @RpcFieldTag(id = 2)
    public long imageId;
    @RpcFieldTag(id = 3)
    public long materialId;

    public PB_Ops$ReportBannerExposureInfo() {
    }
}
