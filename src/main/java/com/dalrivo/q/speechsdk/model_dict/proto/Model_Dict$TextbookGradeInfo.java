/*
 * Textbook placement as an int grade and an int term plus a name string, with tags grade 1, term 2
 * and name 3. Model_Dict$ChineseWordInfo keeps a list of these.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$TextbookGradeInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 3)
    public String name;
    @RpcFieldTag(id = 2)
    public int term;
}
