/*
 * Top-level stroke message holding six lists: background edits, graffiti, pasted images,
 * rectangles, texts and templates. Each list is tagged REPEATED so the RPC layer treats it as a
 * sequence of nested messages. Every list field stays null until assigned, so readers must check
 * for null before iterating.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Tag ids 1 to 6 identify the lists in encoded form, so renumbering them changes the message
 * layout.
 */
@RpcKeep
public final class PB_Stroke$StrokeInfo implements Serializable {
    public static final long serialVersionUID;

    /**
     * 背景操作
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$BgSrcOps> bgSrcOps;

    /**
     * 背景上画笔相关
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Graffiti> graffiti;

    /**
     * 贴图片
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$PatchImg> patchImg;

    /**
     * 绘制矩形
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Rectangle> rectangle;

    /**
     * 添加text
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Text> text;

    /**
     * 添加模板
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Stroke$Template> template;

    static {
        // Zero; a change stops older Java-serialized StrokeInfo objects from loading.
        serialVersionUID = 0L;
    }

}
