/*
 * Holds one recipient address as plain public string fields, each under its own RPC field tag;
 * callers fill the fields directly, and the class is also Java-serializable.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
 * 收货人地址
 */
@RpcKeep
public final class PB_Play_Biz$GeoAddress implements Serializable {
    /**
     * Pinned to zero, so Java serialization uses this constant instead of deriving a version from
     * the class shape.
     */
    public static final long serialVersionUID = 0L;
    /* 姓名 */
    @RpcFieldTag(id = 1)
    public String name;
    /* 手机号 */
    @RpcFieldTag(id = 2)
    public String phoneNumber;
    /* 地址 */
    @RpcFieldTag(id = 3)
    public String provinceName;
    /**
     * Tags 4 to 9 continue the numbering after the name and phone tags, and each id appears once
     * in the class.
     */
    @RpcFieldTag(id = 4)
    public String cityName;
    @RpcFieldTag(id = 5)
    public String districtName;
    @RpcFieldTag(id = 6)
    public String detailAddress;
    @RpcFieldTag(id = 7)
    public String provinceCode;
    @RpcFieldTag(id = 8)
    public String cityCode;
    @RpcFieldTag(id = 9)
    public String districtCode;
}
