package app.msgcenter.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "msg_center")
public final class MsgListEntity {

    /**
     * autoGenerate makes an id of 0 mean unset on insert, which matches the DAO's nullif(?, 0).
     */
    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(name = "auto_id")
    public int autoId;
    @ColumnInfo(name = "msg_id")
    @Nullable
    public Long messageId;
    @ColumnInfo(name = "msg_type")
    @Nullable
    public Integer messageType;
    @ColumnInfo(name = "msg_status")
    @Nullable
    public Integer messageStatus;
    @ColumnInfo(name = "msg_create_time")
    @Nullable
    public Long msgCreateTime;
    @ColumnInfo(
            name = "msg_cursor"
    )
    @Nullable
    public Long messageCursor;
    @ColumnInfo(name = "msg_body")
    @Nullable
    public String messageContent;
    @Ignore
    public boolean selectMode;
    @Ignore
    public boolean isSelected;

    /*******************************************************↓get↓*****************************************************************/
    public final int getAutoId() {
        return autoId;
    }

    @Nullable
    public final Long getMsgId() {
        return messageId;
    }

    @Nullable
    public final Integer getMsgType() {
        return messageType;
    }

    @Nullable
    public final Integer getMsgStatus() {
        return messageStatus;
    }

    @Nullable
    public final Long getMsgCreateTime() {
        return msgCreateTime;
    }

    @Nullable
    public final Long getMsgCursor() {
        return messageCursor;
    }

    @Nullable
    public final String getMsgBody() {
        return messageContent;
    }
    /*******************************************************↑get↑*****************************************************************/

    public MsgListEntity(int autoId, @Nullable Long messageId, @Nullable Integer messageType, @Nullable Integer messageStatus, @Nullable Long msgCreateTime, @Nullable Long messageCursor, @Nullable String messageContent, boolean selectMode, boolean isSelected) {
        this.autoId = autoId;
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageStatus = messageStatus;
        this.msgCreateTime = msgCreateTime;
        this.messageCursor = messageCursor;
        this.messageContent = messageContent;
        this.selectMode = selectMode;
        this.isSelected = isSelected;
    }

    /**
     * Bit 1 is never tested, so the id is always taken as passed. Bits 2 through 256 map, in
     * argument order, to messageId through isSelected.
     */
    public MsgListEntity(int id, Long messageId, Integer messageType, Integer messageStatus, Long msgCreateTime, Long messageCursor, String messageContent, boolean selectMode, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces the matching argument with its default value
        this(id,
                (mask & 2) != 0 ? null : messageId,
                (mask & 4) != 0 ? null : messageType,
                (mask & 8) != 0 ? null : messageStatus,
                (mask & 16) != 0 ? null : msgCreateTime,
                (mask & 32) != 0 ? null : messageCursor,
                (mask & 64) != 0 ? null : messageContent,
                (mask & 128) != 0 ? false : selectMode,
                (mask & 256) != 0 ? false : isSelected);
    }

    public MsgListEntity() {
        // Mask 384 is 128 + 256, so only the two flags default to false. The other fields keep the
        // passed 0, 0L and empty-string values rather than becoming null.
        this(0, 0L, 0, 0, 0L, 0L, "", false, false, 384, null);
    }

    @Override
    public boolean equals(@Nullable Object an) {
        if (this != an) {
            if (an instanceof MsgListEntity) {
                MsgListEntity other = (MsgListEntity) an;
                // Because the ignored flags take part, two entities for the same stored row are
                // unequal when one is selected and the other is not.
                if (this.autoId == other.autoId && Intrinsics.areEqual(this.messageId, other.messageId) && Intrinsics.areEqual(this.messageType, other.messageType) && Intrinsics.areEqual(this.messageStatus, other.messageStatus) && Intrinsics.areEqual(this.msgCreateTime, other.msgCreateTime) && Intrinsics.areEqual(this.messageCursor, other.messageCursor) && Intrinsics.areEqual(this.messageContent, other.messageContent) && this.selectMode == other.selectMode && this.isSelected == other.isSelected) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields as equals, where each null adds 0 and each
        // flag adds 1 or 0.
        int res = Integer.hashCode(this.autoId);
        res = res * 31 + (this.messageId != null ? this.messageId.hashCode() : 0);
        res = res * 31 + (this.messageType != null ? this.messageType.hashCode() : 0);
        res = res * 31 + (this.messageStatus != null ? this.messageStatus.hashCode() : 0);
        res = res * 31 + (this.msgCreateTime != null ? this.msgCreateTime.hashCode() : 0);
        res = res * 31 + (this.messageCursor != null ? this.messageCursor.hashCode() : 0);
        res = res * 31 + (this.messageContent != null ? this.messageContent.hashCode() : 0);
        boolean selectMode = this.selectMode;
        int flag = selectMode ? 1 : 0;

        // flag is already 0 or 1, so this leaves its value unchanged.
        if (flag != 0) {
            flag = 1;
        }

        res = res * 31 + flag;
        selectMode = this.isSelected;
        flag = selectMode ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        // For example, autoId 1 with all wrappers null and both flags false gives 1 multiplied by
        // 31 eight times, wrapping in int arithmetic.
        res = res * 31 + flag;
        return res;
    }

    @Override
    @NotNull
    public String toString() {
        // The autoId field is labelled id in the text.
        return "MsgListEntity(id=" + this.autoId + ", messageId=" + this.messageId + ", messageType=" + this.messageType + ", messageStatus=" + this.messageStatus + ", msgCreateTime=" + this.msgCreateTime + ", messageCursor=" + this.messageCursor + ", messageContent=" + this.messageContent + ", selectMode=" + this.selectMode + ", isSelected=" + this.isSelected + ")";
    }
}
