/*
 * Location result holding two GeoLocation values: the general data at tag 1 and the wifi-based one
 * at tag 2, each wrapping one Latlng. Both stay null unless set, so check them before reading
 * latlng. Gson keys them as "Data" and "WifiLocation".
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$FusedLocateResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 返回data
     */
    @RpcFieldTag(
            id = 1
    )
    @SerializedName("Data")
    public PB_Ehs_StudyRoom$GeoLocation data;
    /**
     * wifi定位结果
     */
    @RpcFieldTag(
            id = 2
    )
    @SerializedName("WifiLocation")
    public PB_Ehs_StudyRoom$GeoLocation wifiLocation;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
