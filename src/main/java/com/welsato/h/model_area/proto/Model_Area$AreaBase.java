/*
 * Describes one node of a region tree sent over RPC, with province, city and district codes, the
 * node's own code, name and level, and a list that nests child nodes of this same type.
 */
package com.welsato.h.model_area.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Area$AreaBase implements Serializable {
    /**
     * A fixed value, so adding or removing fields leaves the serialization version unchanged.
     */
    public static final long serialVersionUID = 0;

    // 省份code
    @RpcFieldTag(id = 1)
    public int provinceCode;

    // 城市code
    @RpcFieldTag(id = 2)
    public int cityCode;

    // 区县的地区编码
    @RpcFieldTag(id = 3)
    public int areaCode;

    // 三级联动中的当前编码
    @RpcFieldTag(id = 4)
    public int currentCode;

    // 当前地区名
    @RpcFieldTag(id = 5)
    public String name;

    // 当前级别
    @RpcFieldTag(id = 6)
    public int level;

    // sub area
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Area$AreaBase> subArea;

}
