/*
 * Describes one song as tagged RPC fields: its id, duration, title, audio and cover URLs, and a
 * list of free-text tags. The tags field is the only repeated field in this class.
 */
package com.welsato.h.model_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Music$SongInfo implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long musicId;

    @RpcFieldTag(id = 2)
    public int duration;

    @RpcFieldTag(id = 3)
    public String title;

    @RpcFieldTag(id = 4)
    public String musicUrl;

    @RpcFieldTag(id = 5)
    public String coverUrl;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> tags;

}
