/*
 * Video record used for an item's video list and for its point and similar-item videos. It carries
 * the vid and cover strings, a videoModel string, canPlay and isSimilarVideo flags, similarRate,
 * lastWatchAt, a title, and int width and height.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemVideo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String vid;

    @RpcFieldTag(id = 2)
    public String coverImage;

    @RpcFieldTag(id = 3)
    public String videoModel;

    @RpcFieldTag(id = 4)
    public boolean canPlay;

    @RpcFieldTag(id = 5)
    public String coverCutImage;

    @RpcFieldTag(id = 6)
    public boolean isSimilarVideo;

    @RpcFieldTag(id = 7)
    public int similarRate;

    @RpcFieldTag(id = 8)
    public int lastWatchAt;

    @RpcFieldTag(id = 9)
    public String vTitle;

    @RpcFieldTag(id = 10)
    public int width;

    @RpcFieldTag(id = 11)
    public int height;
}
