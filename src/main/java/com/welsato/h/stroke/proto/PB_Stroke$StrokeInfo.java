/*
 * Top-level message collecting repeated lists of background ops, graffiti, patch images,
 * rectangles, text and templates. Every list is tagged REPEATED, and each Java field starts as
 * null rather than as an empty list.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stroke$StrokeInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$BgSrcOps> bgSrcOps;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Graffiti> graffiti;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$PatchImg> patchImg;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Rectangle> rectangle;
    /**
     * Template carries tag 6 even though it is declared before text, which has tag 5, so keep the
     * ids fixed when reordering fields.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Template> template;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Text> text;
}
