/*
 * Describes a song collection: its id, name, cover URL, a stored song count and the songs
 * themselves. The count is a separate field, so nothing here keeps it equal to the size of the
 * list.
 */
package com.welsato.h.model_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Music$SongCollection implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long collectionId;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 3)
    public String coverUrl;

    @RpcFieldTag(id = 4)
    public int songCount;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_music.proto.Model_Music$SongInfo> songInfo;

}
