/*
 * Bundles an image, a second image in markedImage, a text string and a repeated list of Chart
 * entries; WebItem holds one of these in its ocrResult field.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_In_Web$OcrResult implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Common$Image image;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$Chart> charts;

    @RpcFieldTag(id = 3)
    public String text;

    @RpcFieldTag(id = 4)
    public Model_Common$Image markedImage;

}
