/*
 * Tree-shaped question record with content, hint and remark text, repeated answers and options,
 * and a repeated list of child StructQuestion nodes, so questions can nest to any depth. The three
 * static nested classes each number their own tag ids from 1.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$StructQuestion implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String content;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Answer> answers;

    @RpcFieldTag(id = 3)
    public String hint;
    @RpcFieldTag(id = 4)
    public String remark;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Option> options;

    /**
     * This list refers back to the same class. Code that walks the tree must handle null or empty
     * lists, since nothing here limits the depth.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$StructQuestion> questions;

    @RpcKeep
    public static final class Option implements Serializable{
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int optionId;
        /**
         * Each option owns a repeated list of OptionValue entries, each a key string paired with a
         * value string.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
        public List<OptionValue> values;
    }

    @RpcKeep
    public static final class OptionValue implements Serializable{
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2)
        public String value;
    }

    @RpcKeep
    public static final class Answer implements Serializable{
        public static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int answerId;
        @RpcFieldTag(id = 2)
        public int answerType;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
        public List<String> answerRes;
        /**
         * Has the same name and int type as Option.optionId, but nothing in these classes checks
         * that the two match.
         */
        @RpcFieldTag(id = 4)
        public int optionId;
        @RpcFieldTag(id = 5)
        public long uid;
        @RpcFieldTag(id = 6)
        public String hint;
        @RpcFieldTag(id = 7)
        public String remark;

    }
}
