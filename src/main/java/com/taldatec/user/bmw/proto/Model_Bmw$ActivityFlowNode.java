/*
 * One node of a flow tree: id, name, an int node type, the key, data, raw int type and alias of
 * the component it uses, and a list of child nodes of the same type.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityFlowNode implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String id;

    @RpcFieldTag(
        id = 2
    )
    public String name;

    @RpcFieldTag(
        id = 3
    )
    public int nodeType;

    @RpcFieldTag(
        id = 4
    )
    public String compMetaKey;

    /**
     * Recursive list; walkers must stop at a null or empty list, and nothing here bounds the depth
     * or prevents a node from appearing twice.
     */
    @RpcFieldTag(
        id = 5,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityFlowNode> children;

    @RpcFieldTag(
        id = 6
    )
    public String compMetaData;

    /**
     * Raw int with no range check, so any integer is accepted here.
     */
    @RpcFieldTag(
        id = 7
    )
    public int compMetaType;

    @RpcFieldTag(
        id = 8
    )
    public String compMetaAlias;
}
