/*
 * Holds the who-can-see filter choices as two option lists, grades and subjects, where each entry
 * pairs a numeric id with its display text.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 用于展示给用户的「谁能看」配置的筛选选项列表
 */
@RpcKeep
final public class PB_SS_Settings$SSUgcPublicFilterConf implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Carries tag 2 although it is declared first; the tag ids, not the declaration order,
     * identify each field.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PublicFilterOption> grades;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PublicFilterOption> subjects;

    @RpcKeep
    final public static class PublicFilterOption implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Numeric id of the option, kept separate from the display text in desc.
         */
        @RpcFieldTag(id = 1)
        public int enumId;

        /**
         * 展示的描述文字
         */
        @RpcFieldTag(id = 2)
        public String desc;

    }

}
