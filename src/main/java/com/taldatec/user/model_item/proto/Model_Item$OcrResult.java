/*
 * OCR output for an item: an image and a markedImage, both Model_Common$Image, the recognized text
 * and a repeated list of Model_Item$Chart entries.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$OcrResult implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Common$Image image;

    /**
     * An empty or absent list is possible, so callers should not assume that at least one chart
     * exists.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$Chart> charts;

    @RpcFieldTag(id = 3)
    public String text;

    @RpcFieldTag(id = 4)
    public Model_Common$Image markedImage;
}
