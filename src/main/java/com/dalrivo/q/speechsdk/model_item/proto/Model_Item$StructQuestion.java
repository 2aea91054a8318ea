/*
 * Structured question tree. Each node has content, hint and remark text, a list of options, a list
 * of answers and a list of child questions of the same type, so questions can nest to any depth.
 * Options hold key-value pairs through the nested OptionValue class, and answers carry ids, types,
 * result strings and an option id. All four classes are public-field records with no methods.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$StructQuestion implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Answer> answers;
    @RpcFieldTag(id = 1)
    public String content;
    @RpcFieldTag(id = 3)
    public String hint;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Option> options;
    /**
     * This self-referencing list makes the type recursive. Code that walks it must stop at a null
     * or empty list, since nothing here limits depth or stops a node from appearing in its own
     * subtree.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$StructQuestion> questions;
    @RpcFieldTag(id = 4)
    public String remark;

    /**
     * A single key and value string pair; Option keeps a list of these.
     */
    @RpcKeep
    public static final class OptionValue implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2)
        public String value;
    }

    /**
     * An option identified by an int optionId, with its list of OptionValue pairs, which is null
     * until assigned.
     */
    @RpcKeep
    public static final class Option implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int optionId;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
        public List<OptionValue> values;
    }

    /**
     * Answer tag ids run 1 to 7, but the fields are declared alphabetically. answerRes is a list
     * of strings that is null until assigned.
     */
    @RpcKeep
    public static final class Answer implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int answerId;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
        public List<String> answerRes;
        @RpcFieldTag(id = 2)
        public int answerType;
        @RpcFieldTag(id = 6)
        public String hint;
        /**
         * This int has the same name as Option.optionId. Nothing in these classes checks that it
         * matches an option in the enclosing question.
         */
        @RpcFieldTag(id = 4)
        public int optionId;
        @RpcFieldTag(id = 7)
        public String remark;
        @RpcFieldTag(id = 5)
        public long uid;
    }
}
