/*
 * OCR output attached to Model_Item$Item.ocrResult: an input image, a marked image, extracted text
 * and a list of Model_Item$Chart entries. Both images use the common-model Image type, and the
 * charts list is null until assigned.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$OcrResult implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$Chart> charts;
    @RpcFieldTag(id = 1)
    public Model_Common$Image image;
    @RpcFieldTag(id = 4)
    public Model_Common$Image markedImage;
    @RpcFieldTag(id = 3)
    public String text;
}
