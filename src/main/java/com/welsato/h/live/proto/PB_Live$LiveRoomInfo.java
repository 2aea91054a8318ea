/*
 * Describes one live room: id, title, cover URL, start time, status, grade, subject and teacher,
 * each with a capitalised Gson JSON name.
 */
package com.welsato.h.live.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Live$LiveRoomInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    @SerializedName("LiveId")
    public long liveId;
    @RpcFieldTag(id = 2)
    @SerializedName("LiveTitle")
    public String liveTitle;
    @RpcFieldTag(id = 3)
    @SerializedName("CoverUrl")
    public String coverUrl;
    @RpcFieldTag(id = 4)
    @SerializedName("StartTime")
    public long startTime;
    /**
     * Status, grade and subject are held as long codes, like liveId, not as strings.
     */
    @RpcFieldTag(id = 5)
    @SerializedName("LiveStatus")
    public long liveStatus;
    @RpcFieldTag(id = 6)
    @SerializedName("Grade")
    public long grade;
    @RpcFieldTag(id = 7)
    @SerializedName("Subject")
    public long subject;
    /**
     * Teacher is a plain string, unlike the long code fields above.
     */
    @RpcFieldTag(id = 8)
    @SerializedName("Teacher")
    public String teacher;

}
