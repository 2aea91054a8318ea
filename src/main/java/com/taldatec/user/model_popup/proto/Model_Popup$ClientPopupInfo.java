/*
 * Holds one client popup record as seven public fields, tagged 1 through 7 with RpcFieldTag, and
 * reuses the image and upload types from other model packages. It has no methods, so every field
 * is read and written directly, and an unset field keeps Java's zero or null.
 */
package com.taldatec.user.model_popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.model_feed.proto.Model_Feed$ImageUrl;
import com.taldatec.user.model_ops.proto.Model_Ops$ResourceUploadInfo;

import java.io.Serializable;

@RpcKeep
public final class Model_Popup$ClientPopupInfo implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public long popupId;
   @RpcFieldTag(
      id = 2
   )
   public Model_Feed$ImageUrl image;
   @RpcFieldTag(
      id = 3
   )
   public String scheme;
   @RpcFieldTag(
      id = 4
   )
   public String reportInfo;
   @RpcFieldTag(
      id = 5
   )
   public long endTime;
   @RpcFieldTag(
      id = 6
   )
   public String tts;
   @RpcFieldTag(
      id = 7
   )
   public Model_Ops$ResourceUploadInfo uploadInfo;
}
