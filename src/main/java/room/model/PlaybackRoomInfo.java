/*
 * Mutable holder for a recorded room's playback data: room and user info, teacher, student and
 * extra teacher video entries, message URLs, chat and board data, marks and the last play
 * position. It serves as a RoomInfoProvider and, unlike LiveRoomInfo, its fields are public and
 * reassignable rather than set once.
 */
package room.model;

import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.playback.ChatPlayback;
import edu.drariza.playback.EquipVideoInfo;
import edu.drariza.playback.MarkInfo;
import edu.drariza.playback.PlaybackMessageBlocksDetail;
import edu.drariza.playback.VideoInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRoomInfo implements RoomInfoProvider {
    @NotNull
    public ChatPlayback chatInfo;
    @NotNull
    public PlaybackMessageBlocksDetail boardInfo;
    public int lastPlayPosition;
    @NotNull
    public List<MarkInfo> markList;
    @NotNull
    public RoomInfo roomInfo;
    @NotNull
    public String roomMessageUrl;
    /**
     * Declared nullable, unlike roomMessageUrl.
     */
    @Nullable
    public String selfMessageUrl;
    @NotNull
    public List<VideoInfo> studentVideoInfos;
    @NotNull
    public List<EquipVideoInfo> teacherExtVideoInfos;
    @NotNull
    public VideoInfo teacherVideoInfo;
    @Nullable
    public RoomUserBaseInfo userInfo;

    @Override // room.model.RoomInfoProvider
    @NotNull
    public RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    @Override // room.model.RoomInfoProvider
    @Nullable
    public RoomUserBaseInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Only teacherVideoInfo and markList have getters besides the interface ones; other fields are
     * read directly.
     */
    @NotNull
    public final VideoInfo getTeacherVideoInfo() {
        return this.teacherVideoInfo;
    }

    @NotNull
    public final List<MarkInfo> getMarkList() {
        return this.markList;
    }

    @NotNull
    public String toString() {
        return "PlaybackRoomInfo(roomInfo=" + getRoomInfo() + ", teacherVideoInfo=" + this.teacherVideoInfo + ", studentVideoInfos=" + this.studentVideoInfos + ", teacherExtVideoInfos=" + this.teacherExtVideoInfos + ", roomMessageUrl=" + this.roomMessageUrl + ", selfMessageUrl=" + this.selfMessageUrl + ", chatInfo=" + this.chatInfo + ", boardInfo=" + this.boardInfo + ", lastPlayPosition=" + this.lastPlayPosition + ", markList=" + this.markList + ", userInfo=" + getUserInfo() + ')';
    }

    public int hashCode() {
        // Tolerates null in every field, each null counting as 0, since the public fields can be
        // left unset; it folds result * 31 + hash(field) in toString's field order, with
        // Integer.hashCode for lastPlayPosition. Because fields can change, the hash can change
        // too, so an instance should not be mutated while it sits in a hash-based collection.
        return ((((((((((getRoomInfo() == null ? 0 : getRoomInfo().hashCode()) * 31 + (this.teacherVideoInfo == null ? 0 : this.teacherVideoInfo.hashCode())) * 31 + (this.studentVideoInfos == null ? 0 : this.studentVideoInfos.hashCode())) * 31 + (this.teacherExtVideoInfos == null ? 0 : this.teacherExtVideoInfos.hashCode())) * 31 + (this.roomMessageUrl == null ? 0 : this.roomMessageUrl.hashCode())) * 31 + (this.selfMessageUrl == null ? 0 : this.selfMessageUrl.hashCode())) * 31 + (this.chatInfo == null ? 0 : this.chatInfo.hashCode())) * 31 + (this.boardInfo == null ? 0 : this.boardInfo.hashCode())) * 31 + Integer.hashCode(this.lastPlayPosition)) * 31 + (this.markList == null ? 0 : this.markList.hashCode())) * 31 + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // lastPlayPosition compares with ==; every other field, including both URL strings,
            // goes through Intrinsics.areEqual, so two unset fields count as equal.
            return (obj instanceof PlaybackRoomInfo) && Intrinsics.areEqual(getRoomInfo(), ((PlaybackRoomInfo) obj).getRoomInfo()) && Intrinsics.areEqual(this.teacherVideoInfo, ((PlaybackRoomInfo) obj).teacherVideoInfo) && Intrinsics.areEqual(this.studentVideoInfos, ((PlaybackRoomInfo) obj).studentVideoInfos) && Intrinsics.areEqual(this.teacherExtVideoInfos, ((PlaybackRoomInfo) obj).teacherExtVideoInfos) && Intrinsics.areEqual((Object) this.roomMessageUrl, (Object) ((PlaybackRoomInfo) obj).roomMessageUrl) && Intrinsics.areEqual((Object) this.selfMessageUrl, (Object) ((PlaybackRoomInfo) obj).selfMessageUrl) && Intrinsics.areEqual(this.chatInfo, ((PlaybackRoomInfo) obj).chatInfo) && Intrinsics.areEqual(this.boardInfo, ((PlaybackRoomInfo) obj).boardInfo) && this.lastPlayPosition == ((PlaybackRoomInfo) obj).lastPlayPosition && Intrinsics.areEqual(this.markList, ((PlaybackRoomInfo) obj).markList) && Intrinsics.areEqual(getUserInfo(), ((PlaybackRoomInfo) obj).getUserInfo());
        }
        return true;
    }
}
