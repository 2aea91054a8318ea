/*
 * Wraps a single Latlng at tag 1, giving both FusedLocateResp fields one shape; latlng stays null
 * when unset.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$GeoLocation implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 经纬度结构
     */
    @RpcFieldTag(
            id = 1
    )
    public PB_Ehs_StudyRoom$Latlng latlng;

}
