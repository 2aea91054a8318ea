package com.welsato.h.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The classmates' encouragement of a room user, with the fields the study room's student list
 * reads: whether the current user has encouraged them, how many encouragements the user got and
 * the icons of those who sent them; the callers show no wire tags, so they are numbered in
 * declaration order. An absent icon list reads as empty.
 */
@RpcKeep
public final class Model_Tuition_Room$ClassmateEncourageInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean encouraged;

    @RpcFieldTag(id = 2)
    public int count;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<String> icons = new ArrayList<>();
}
