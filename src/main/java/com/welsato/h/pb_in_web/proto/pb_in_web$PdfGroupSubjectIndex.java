/*
 * Leaf of the PDF group index, naming one PDF group by id and title together with its type, grade
 * and subject.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$PdfGroupSubjectIndex implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    /**
     * Each leaf repeats type and grade, which the enclosing levels also hold; nothing in these
     * classes makes the copies agree.
     */
    @RpcFieldTag(id = 1)
    public int type;
    @RpcFieldTag(id = 2)
    public int grade;
    @RpcFieldTag(id = 3)
    public int subject;
    @RpcFieldTag(id = 4)
    public long pdfGroupId;
    @RpcFieldTag(id = 5)
    public String pdfGroupTitle;
}
