/*
 * Groups eight string fields, each with its own tag from 1 to 8. Only num1 and num2 rename their
 * JSON keys, to "num_1" and "num_2"; the other six use their Java field names. Payload carries
 * this type at tag 14.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$OralCalculation implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 8)
    public String comparator;

    @RpcFieldTag(id = 1)
    public String digit;

    @RpcFieldTag(id = 7)
    public String denominator;

    @RpcFieldTag(id = 5)
    public String integral;

    @RpcFieldTag(id = 2)
    public String num;

    @RpcFieldTag(id = 3)
    @SerializedName("num_1")
    public String num1;

    @RpcFieldTag(id = 4)
    @SerializedName("num_2")
    public String num2;

    @RpcFieldTag(id = 6)
    public String numerator;

}
