/*
 * Serializable RPC message for a question tree. Each node has content, hint and remark Strings, a
 * list of Answer, a list of Option, and a list of child StructQuestion nodes, so nesting has no
 * fixed depth. The three nested classes are plain messages. An Option groups OptionValue key/value
 * pairs under an int optionId, and an Answer also carries an int optionId. Code walking the tree
 * must recurse through questions and treat a null list as empty.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$StructQuestion implements Serializable {
	public static final long serialVersionUID = 0L;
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
	 * Self-referencing list, which gives the tree its depth. A cycle built in memory would make a
	 * recursive walk loop without end.
	 */
	@RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Item$StructQuestion> questions;

	/**
	 * One String key/value pair; an Option holds a repeated list of these.
	 */
	@RpcKeep
	public static final class OptionValue implements Serializable {
		public static final long serialVersionUID = 0L;
		@RpcFieldTag(id = 1)
		public String key;
		@RpcFieldTag(id = 2)
		public String value;
	}


	/**
	 * An option identified by an int optionId, with its OptionValue entries.
	 */
	@RpcKeep
	public static final class Option implements Serializable {
		public static final long serialVersionUID = 0L;
		@RpcFieldTag(id = 1)
		public int optionId;
		@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
		public List<OptionValue> values;
	}


	/**
	 * One answer with int id and type, a repeated list of String results, an int optionId, a long
	 * uid, and its own hint and remark, separate from the question's.
	 */
	@RpcKeep
	public static final class Answer implements Serializable {
		public static final long serialVersionUID = 0L;
		@RpcFieldTag(id = 1)
		public int answerId;
		@RpcFieldTag(id = 2)
		public int answerType;
		@RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
		public List<String> answerRes;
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
