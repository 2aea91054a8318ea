/*
 * Top level of the PDF group index: one type value and the grade entries below it.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$PdfGroupTypeIndex implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public int type;
    /**
     * Each element is a PdfGroupGradeIndex, which in turn lists PdfGroupSubjectIndex leaves.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<pb_in_web$PdfGroupGradeIndex> index;
}
