/*
 * Element type of the exposure report list: three long ids at tags 1 to 3, with no base request of
 * its own, unlike the top-level request classes.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$ReportBannerExposureInfo implements Serializable {
    @RpcFieldTag(id = 1)
    public long bannerId;
    @RpcFieldTag(id = 2)
    public long imageId;
    @RpcFieldTag(id = 3)
    public long materialId;

    public static final long serialVersionUID = 0;
}
