/*
 * Holds one user's practice record, with fields tagged 1 to 11. It stores ids for the record, user
 * and text, the practiced word ids, an int status and highest score, two progress records, an
 * extra string, and create and modify times.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_DictPractice$UserDictPracticeRecord implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * wordProgress and dimensionProgress are separate nested records under tags 7 and 6, each
     * wrapping a map, and either may be null.
     */
    @RpcFieldTag(id = 7)
    public Model_DictPractice$WordStudyProgress wordProgress;
    @RpcFieldTag(id = 6)
    public Model_DictPractice$DimensionStudyProgress dimensionProgress;
    @RpcFieldTag(id = 2)
    public long userId;
    @RpcFieldTag(id = 3)
    public long textId;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> wordIds;
    @RpcFieldTag(id = 4)
    public int status;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 10)
    public long modifyTime;
    @RpcFieldTag(id = 11)
    public int highestScore;
    @RpcFieldTag(id = 8)
    public String extra;
    @RpcFieldTag(id = 9)
    public long createTime;
}
