/*
 * Text-and-image card with a title, a description, a dialog string and an image from the common
 * model package, bound to RPC ids 1 to 4.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EmptyArticle implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public String description;

    @RpcFieldTag(id = 3)
    public String dialog;

    @RpcFieldTag(id = 4)
    public Model_Common$Image image;

    public static final long serialVersionUID = 0L;
}
