/*
 * Describes one area node with province, city, area and current codes, a name, a level and a list
 * of child nodes of the same type. That list lets a whole area tree nest inside a single object.
 */
package com.taldatec.user.model_area.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class Model_Area$AreaBase implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public int provinceCode;
    @RpcFieldTag(
        id = 2
    )
    public int cityCode;
    @RpcFieldTag(
        id = 3
    )
    public int areaCode;
    @RpcFieldTag(
        id = 4
    )
    public int currentCode;
    @RpcFieldTag(
        id = 5
    )
    public String name;
    @RpcFieldTag(
        id = 6
    )
    public int level;
    /**
     * Refers to this same class, so nodes can nest to any depth; code that walks the tree
     * recursively goes one call deeper for each level.
     */
    @RpcFieldTag(
        id = 7,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Area$AreaBase> subArea;
}
