/*
 * Carries one popup for the client: an id, an image, a scheme string, report text, an end time, a
 * tts string and upload info. The image and the upload info use types from the feed and ops
 * models.
 */
package com.welsato.h.model_popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Popup$ClientPopupInfo implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long popupId;

    @RpcFieldTag(id = 2)
    public com.welsato.h.model_feed.proto.Model_Feed$ImageUrl image;

    @RpcFieldTag(id = 3)
    public String scheme;

    @RpcFieldTag(id = 4)
    public String reportInfo;

    @RpcFieldTag(id = 5)
    public long endTime;

    @RpcFieldTag(id = 6)
    public String tts;

    @RpcFieldTag(id = 7)
    public com.welsato.h.model_ops.proto.Model_Ops$ResourceUploadInfo uploadInfo;

}
