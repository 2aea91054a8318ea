/*
 * Immutable snapshot of a live room: room and user info, the channel and RTC configuration, the
 * Fsm state and optional user, group and stream settings. It fulfils RoomSnapshot, and through it
 * RoomInfoProvider, by returning stored fields, and adds getters for the RTC and stream parts.
 * Equality and hashing cover all twelve fields, treating each of the five nullable ones as equal
 * when both sides are null.
 */
package room.model;

import edu.drariza.common.ChannelConfig;
import edu.drariza.common.DualStreamConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.GroupState;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.RtcConfRule;
import edu.drariza.common.RtcConfig;
import edu.drariza.room.StreamResolutionConfig;
import edu.drariza.common.UserState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LiveRoomInfo implements RoomSnapshot {
    @NotNull
    public final ChannelConfig channelConfig;
    @Nullable
    public final DualStreamConfig dualStreamConfig;
    /**
     * Has no getter of its own; read the field directly.
     */
    @NotNull
    public final List<RtcConfig> externalRtcConfigs;
    @NotNull
    public final Fsm fsm;
    @Nullable
    public final GroupState groupState;
    @NotNull
    public final RoomInfo roomInfo;
    @NotNull
    public final List<RtcConfRule> rtcConfRules;
    @NotNull
    public final RtcConfig rtcConfig;
    /**
     * A second list of RtcConfig kept apart from externalRtcConfigs and exposed through
     * getDeputyRooms.
     */
    @NotNull
    public final List<RtcConfig> deputyRooms;
    @Nullable
    public final StreamResolutionConfig streamConfig;
    @Nullable
    public final RoomUserBaseInfo userInfo;
    @Nullable
    public final UserState userState;

    public LiveRoomInfo(@NotNull RoomInfo roomInfo, @NotNull ChannelConfig channelConfig, @NotNull RtcConfig rtcConfig, @NotNull Fsm fsm, @Nullable UserState userState, @Nullable GroupState groupState, @Nullable DualStreamConfig dualStreamConfig, @Nullable StreamResolutionConfig streamConfig, @NotNull List<RtcConfig> externalRtcConfigs, @NotNull List<RtcConfRule> rtcConfRules, @NotNull List<RtcConfig> deputyRooms, @Nullable RoomUserBaseInfo userInfo) {
        // Only the seven non-null parameters are checked; userState, groupState, dualStreamConfig,
        // streamConfig and userInfo may be null. Each check throws before any field is assigned,
        // so a failed construction leaves no partial object.
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(channelConfig, "channelConfig");
        Intrinsics.checkNotNullParameter(rtcConfig, "rtcConfig");
        Intrinsics.checkNotNullParameter(fsm, "fsm");
        Intrinsics.checkNotNullParameter(externalRtcConfigs, "externalRtcConfigs");
        Intrinsics.checkNotNullParameter(rtcConfRules, "rtcConfRules");
        Intrinsics.checkNotNullParameter(deputyRooms, "deputyRooms");
        this.roomInfo = roomInfo;
        this.channelConfig = channelConfig;
        this.rtcConfig = rtcConfig;
        this.fsm = fsm;
        this.userState = userState;
        this.groupState = groupState;
        this.dualStreamConfig = dualStreamConfig;
        this.streamConfig = streamConfig;
        // The three lists are stored by reference, not copied, so later changes to a caller's list
        // show through this snapshot and change its hashCode.
        this.externalRtcConfigs = externalRtcConfigs;
        this.rtcConfRules = rtcConfRules;
        this.deputyRooms = deputyRooms;
        this.userInfo = userInfo;
    }

    @Override // room.model.RoomInfoProvider
    @NotNull
    public RoomInfo getRoomInfo() {
        // Interface getters return the stored fields directly, with no copies or lookups.
        return this.roomInfo;
    }

    @Override // room.model.RoomInfoProvider
    @Nullable
    public RoomUserBaseInfo getUserInfo() {
        return this.userInfo;
    }

    @Override // room.model.RoomSnapshot
    @NotNull
    public ChannelConfig getChannelConfig() {
        return this.channelConfig;
    }

    @Override // room.model.RoomSnapshot
    @NotNull
    public Fsm getFsm() {
        return this.fsm;
    }

    @Override // room.model.RoomSnapshot
    @Nullable
    public UserState getUserState() {
        return this.userState;
    }

    /**
     * Not marked as an interface override, unlike the three getters above; toString, hashCode and
     * equals still read the group state through it.
     */
    @Nullable
    public GroupState getGroupState() {
        return this.groupState;
    }

    @Nullable
    public final DualStreamConfig getDualStreamConfig() {
        return this.dualStreamConfig;
    }

    @Nullable
    public final StreamResolutionConfig getStreamConfig() {
        return this.streamConfig;
    }

    @NotNull
    public final RtcConfig getRtcConfig() {
        return this.rtcConfig;
    }

    @NotNull
    public final List<RtcConfRule> getRtcConfRules() {
        return this.rtcConfRules;
    }

    @NotNull
    public final List<RtcConfig> getDeputyRooms() {
        return this.deputyRooms;
    }

    @NotNull
    public String toString() {
        // Lists fields in constructor parameter order, not declaration order.
        return "LiveRoomInfo(roomInfo=" + getRoomInfo() + ", channelConfig=" + getChannelConfig() + ", rtcConfig=" + this.rtcConfig + ", fsm=" + getFsm() + ", userState=" + getUserState() + ", groupState=" + getGroupState() + ", dualStreamConfig=" + this.dualStreamConfig + ", streamConfig=" + this.streamConfig + ", externalRtcConfigs=" + this.externalRtcConfigs + ", rtcConfRules=" + this.rtcConfRules + ", deputyRooms=" + this.deputyRooms + ", userInfo=" + getUserInfo() + ')';
    }

    public int hashCode() {
        // Folds the fields in constructor order as result = result * 31 + hash(field), using 0 for
        // each of the five nullable fields when null; for example, two snapshots differing only in
        // a null versus non-null groupState usually hash differently.
        return (((((((((((((((((((((getRoomInfo().hashCode() * 31) + getChannelConfig().hashCode()) * 31) + this.rtcConfig.hashCode()) * 31) + getFsm().hashCode()) * 31) + (getUserState() == null ? 0 : getUserState().hashCode())) * 31) + (getGroupState() == null ? 0 : getGroupState().hashCode())) * 31) + (this.dualStreamConfig == null ? 0 : this.dualStreamConfig.hashCode())) * 31) + (this.streamConfig == null ? 0 : this.streamConfig.hashCode())) * 31) + this.externalRtcConfigs.hashCode()) * 31) + this.rtcConfRules.hashCode()) * 31) + this.deputyRooms.hashCode()) * 31) + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Compares field by field in the same order as hashCode, using Intrinsics.areEqual so
            // two null nullable fields match; the lists compare by contents through their equals.
            return (obj instanceof LiveRoomInfo) && Intrinsics.areEqual(getRoomInfo(), ((LiveRoomInfo) obj).getRoomInfo()) && Intrinsics.areEqual(getChannelConfig(), ((LiveRoomInfo) obj).getChannelConfig()) && Intrinsics.areEqual(this.rtcConfig, ((LiveRoomInfo) obj).rtcConfig) && Intrinsics.areEqual(getFsm(), ((LiveRoomInfo) obj).getFsm()) && Intrinsics.areEqual(getUserState(), ((LiveRoomInfo) obj).getUserState()) && Intrinsics.areEqual(getGroupState(), ((LiveRoomInfo) obj).getGroupState()) && Intrinsics.areEqual(this.dualStreamConfig, ((LiveRoomInfo) obj).dualStreamConfig) && Intrinsics.areEqual(this.streamConfig, ((LiveRoomInfo) obj).streamConfig) && Intrinsics.areEqual(this.externalRtcConfigs, ((LiveRoomInfo) obj).externalRtcConfigs) && Intrinsics.areEqual(this.rtcConfRules, ((LiveRoomInfo) obj).rtcConfRules) && Intrinsics.areEqual(this.deputyRooms, ((LiveRoomInfo) obj).deputyRooms) && Intrinsics.areEqual(getUserInfo(), ((LiveRoomInfo) obj).getUserInfo());
        }
        return true;
    }
}
