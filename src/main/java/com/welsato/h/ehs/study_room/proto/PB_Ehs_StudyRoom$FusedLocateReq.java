/*
 * Location request combining a geocode type, a repeated list of Wifi entries and a timestamp.
 * geoCodeType is a plain int, and GeoCodeType.getValue() yields the matching number, for example 1
 * for DEFAULT_ACCURACY.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Gson keys wifis and timestamp as "Wifis" and "Timestamp", so their JSON names differ in case
 * from the Java fields, while geoCodeType has no such annotation and keeps its field name.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$FusedLocateReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * geocode类型
     */
    @RpcFieldTag(
            id = 1
    )
    public int geoCodeType;
    /**
     * wifi列表
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("Wifis")
    public List<PB_Ehs_StudyRoom$Wifi> wifis;
    /**
     * 时间戳
     */
    @RpcFieldTag(
            id = 3
    )
    @SerializedName("Timestamp")
    public long timestamp;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
