/*
 * Describes one video with a vid string, cover images, a videoModel string, a title, width and
 * height, a canPlay flag, similarity flag and rate, and an int lastWatchAt. Model_Item$Item uses
 * it for its video list and for two single video references.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemVideo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public boolean canPlay;
    @RpcFieldTag(id = 5)
    public String coverCutImage;
    @RpcFieldTag(id = 2)
    public String coverImage;
    /**
     * width (tag 10) and height (tag 11) are ints that default to 0 when unset. A zero therefore
     * cannot be told apart from a missing value.
     */
    @RpcFieldTag(id = 11)
    public int height;
    @RpcFieldTag(id = 6)
    public boolean isSimilarVideo;
    @RpcFieldTag(id = 8)
    public int lastWatchAt;
    @RpcFieldTag(id = 7)
    public int similarRate;
    @RpcFieldTag(id = 9)
    public String vTitle;
    @RpcFieldTag(id = 1)
    public String vid;
    @RpcFieldTag(id = 3)
    public String videoModel;
    @RpcFieldTag(id = 10)
    public int width;
}
