/*
 * Serializable RPC data holder for one node of a flow tree, holding an id, a name, an int node
 * type and the key of its component meta. A recursive children list links nodes into the tree.
 * Each node also carries the component meta's data string, int type code and alias under tags 6 to
 * 8.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityFlowNode implements Serializable {
    public static final long serialVersionUID = 0L;

    // Node id
    @RpcFieldTag(id = 1)
    public String id;

    // Node name
    @RpcFieldTag(id = 2)
    public String name;

    // Node type
    @RpcFieldTag(id = 3)
    public int nodeType;

    // ActivityCompMeta key
    @RpcFieldTag(id = 4)
    public String compMetaKey;

    // child nodes
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$ActivityFlowNode> children;

    @RpcFieldTag(id = 6)
    public String compMetaData;

    @RpcFieldTag(id = 7)
    public int compMetaType;

    @RpcFieldTag(id = 8)
    public String compMetaAlias;
}
