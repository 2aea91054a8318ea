/*
 * Text and image content for an empty-state article section: a title, a description, a dialog
 * string and one common image, all null until set.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EmptyArticle implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public String description;

    @RpcFieldTag(id = 3)
    public String dialog;

    @RpcFieldTag(id = 4)
    public Model_Common$Image image;

}
