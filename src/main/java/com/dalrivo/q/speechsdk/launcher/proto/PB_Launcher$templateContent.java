/*
 * Serializable message for a content template: a numeric card type, a title, a link title and link
 * schema, and a repeated list of ContentItem entries under tag 5. The type field is declared long,
 * unlike the int style field in RightLauncherGroup.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$templateContent implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * 1 横版picicon卡片，5 竖版picicon卡片
         */
        @RpcFieldTag(id = 1)
        public long type;

        @RpcFieldTag(id = 2)
        public String title;

        @RpcFieldTag(id = 3)
        public String linkTitle;

        @RpcFieldTag(id = 4)
        public String linkSchema;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
        public List<PB_Launcher$ContentItem> items;
    
}
