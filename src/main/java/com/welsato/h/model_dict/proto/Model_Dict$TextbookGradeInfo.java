/*
 * Records an int grade, an int term and a name under tags 1, 2 and 3. Model_Dict$ChineseWordInfo
 * keeps a list of these under tag 31.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$TextbookGradeInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 2)
    public int term;
    @RpcFieldTag(id = 3)
    public String name;
    @RpcFieldTag(id = 1)
    public int grade;
}
