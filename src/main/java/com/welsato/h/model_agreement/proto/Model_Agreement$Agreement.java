package com.welsato.h.model_agreement.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 
 <pre>
 * @Desc 协议表
 </pre>
*/
@RpcKeep
public final class Model_Agreement$Agreement implements Serializable {
    /**
     * Unlike the request and response types, this has no base field; version stays 0 until set, as
     * Java primitives do.
     */
    public static final long serialVersionUID = 0L;

    /** 
     <pre>
     * 协议名字
     </pre>
    */
    @RpcFieldTag(id = 1)
    public String name;

    /** 
     <pre>
     * 协议标题
     </pre>
    */
    @RpcFieldTag(id = 2)
    public String title;

    /** 
     <pre>
     * 协议内容
     </pre>
    */
    @RpcFieldTag(id = 3)
    public String content;

    /** 
     <pre>
     * 协议版本
     </pre>
    */
    @RpcFieldTag(id = 4)
    public int version;
}
