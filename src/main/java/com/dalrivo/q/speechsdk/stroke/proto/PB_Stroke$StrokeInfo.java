/*
 * Collects everything laid over one image in six repeated fields, tagged 1 to 6: source-image
 * edits, graffiti, patch images, rectangles, text and templates. Each list is null until a caller
 * assigns one, so a reader can meet null as well as an empty list. The element types are the other
 * messages in this package, which are in turn built from Point, RGBA, ImageSize and the config
 * messages.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stroke$StrokeInfo implements Serializable {
    /**
     * Fixed at 0. Changing it makes Java serialization reject instances written with the old
     * value.
     */
    public static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 原图变换信息
     * </pre>
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$BgSrcOps> bgSrcOps;

    /**
     * <pre>
     *  涂鸦信息
     * </pre>
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Graffiti> graffiti;

    /**
     * <pre>
     * 补丁图片
     * </pre>
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$PatchImg> patchImg;

    /**
     * <pre>
     * 矩形
     * </pre>
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Rectangle> rectangle;

    /**
     * <pre>
     * 文字
     * </pre>
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Text> text;

    /**
     * <pre>
     * 模板
     * </pre>
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Template> template;
}
