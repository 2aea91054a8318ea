package com.fenrozo.commonbusiness.database.history;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fenrozo.commonbusiness.database.entity.SolutionItemEntity;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 历史记录总表
 */
@Entity
@Parcelize
public final class WatchHistoryEntity implements Parcelable {

    /**
     * 表id
     */
    @PrimaryKey(autoGenerate = true)
    public int autoId;

    /**
     * 记录的时间戳
     */
    @ColumnInfo(name = "timestamp")
    public long timestamp;

    /**
     * 历史记录的类型
     */
    @ColumnInfo(name = "history_type")
    public int historyType;

    /**
     * 对应条目的id
     */
    @ColumnInfo(name = "item_id")
    public long itemId;

    /**
     * 解析答案
     */
    @Ignore
    @Nullable
    public SolutionEntity solutionEntity;

    /**
     * 普通搜索结果数据
     */
    @Ignore
    @Nullable
    public SolutionItemEntity solutionItemEntity;

    /**
     * AI搜索结果数据
     */
    @Ignore
    @Nullable
    public AiSolutionEntity aiSolutionEntity;

    public WatchHistoryEntity(int autoId, long timestamp, int historyType, long itemId, @Nullable SolutionEntity solutionEntity, @Nullable SolutionItemEntity solutionItemEntity, @Nullable AiSolutionEntity aiSolutionEntity) {
        this.autoId = autoId;
        this.timestamp = timestamp;
        this.historyType = historyType;
        this.itemId = itemId;
        this.solutionEntity = solutionEntity;
        this.solutionItemEntity = solutionItemEntity;
        this.aiSolutionEntity = aiSolutionEntity;
    }

    /**
     * 带默认值的构造方法，mask 中置位的参数使用默认值
     */
    public WatchHistoryEntity(int autoId, long timestamp, int historyType, long itemId, SolutionEntity solutionEntity,
            SolutionItemEntity solutionItemEntity, AiSolutionEntity aiSolutionEntity, int mask,
            DefaultConstructorMarker marker) {
        // Bits 1 through 0x40 choose the defaults for the seven parameters in declaration order.
        // Every default is 0 or null, and marker is never read.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? 0L : timestamp, (mask & 4) == 0 ? historyType : 0,
                (mask & 8) == 0 ? itemId : 0L, (mask & 0x10) != 0 ? null : solutionEntity,
                (mask & 0x20) != 0 ? null : solutionItemEntity, (mask & 0x40) == 0 ? aiSolutionEntity : null);
    }

    public WatchHistoryEntity() {
        // Mask 127 sets every bit, so all numeric fields end up 0 and all three attached objects
        // end up null, whatever arguments are passed.
        this(0, 0L, 0, 0L, null, null, null, 127, null);
    }

    public final int getAutoId() {
        return this.autoId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getHistoryType() {
        return this.historyType;
    }

    public final long getItemId() {
        return this.itemId;
    }

    @Override
    @NotNull
    public String toString() {
        return "WatchHistoryEntity(auto_id=" + this.autoId + ", timeStamp=" + this.timestamp + ", type=" + this.historyType + ", itemId=" + this.itemId + ", solutionEntity=" + this.solutionEntity + ", itemEntity=" + this.solutionItemEntity + ", aiSolutionEntity=" + this.aiSolutionEntity + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // The primitives go first in a fixed order. Then each nullable object is written as an int
        // flag (1 if present, 0 if absent) followed by its own parcel data. An entry holding a
        // SolutionEntity that has an item writes that item inside the SolutionEntity block.
        parcel.writeInt(autoId);

        parcel.writeLong(timestamp);
        parcel.writeInt(historyType);
        parcel.writeLong(itemId);
        if (solutionEntity != null) {
            parcel.writeInt(1);
            solutionEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        if (solutionItemEntity != null) {
            parcel.writeInt(1);
            solutionItemEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // Each attached object is flagged on its own, so an entry can carry any mix of the three,
        // and one object's presence does not exclude the others.
        if (aiSolutionEntity != null) {
            parcel.writeInt(1);
            aiSolutionEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Creator<WatchHistoryEntity> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<WatchHistoryEntity> {

        @Override
        @NotNull
        public final WatchHistoryEntity createFromParcel(@NotNull Parcel in) {
            // Reads run left to right: autoId, timestamp, historyType, itemId, then for each of
            // the three objects a flag and, if the flag is nonzero, that type's CREATOR reading
            // its block. Any mismatch with writeToParcel shifts every later read.
            return new WatchHistoryEntity(in.readInt(), in.readLong(), in.readInt(), in.readLong(), in.readInt() != 0 ? SolutionEntity.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? SolutionItemEntity.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? AiSolutionEntity.CREATOR.createFromParcel(in) : null);
        }

        @Override
        @NotNull
        public final WatchHistoryEntity[] newArray(int size) {
            return new WatchHistoryEntity[size];
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof WatchHistoryEntity)) {
            return false;
        }
        WatchHistoryEntity otherAsWatchHistory = (WatchHistoryEntity) other;
        // All seven fields take part, including the three Room does not store, matching the fields
        // folded into hashCode.
        return (autoId == otherAsWatchHistory.autoId &&
                timestamp == otherAsWatchHistory.timestamp &&
                historyType == otherAsWatchHistory.historyType &&
                itemId == otherAsWatchHistory.itemId &&
                Intrinsics.areEqual(solutionEntity, otherAsWatchHistory.solutionEntity) &&
                Intrinsics.areEqual(solutionItemEntity, otherAsWatchHistory.solutionItemEntity) &&
                Intrinsics.areEqual(aiSolutionEntity, otherAsWatchHistory.aiSolutionEntity));
    }

    @Override
    public int hashCode() {
        // With every field 0 and all objects null, the value stays 0 at each step, because 0 times
        // 31 plus 0 is 0.
        int result = Integer.hashCode(autoId);
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + Integer.hashCode(historyType);
        result = result * 31 + Long.hashCode(itemId);
        result = result * 31 + (solutionEntity != null ? solutionEntity.hashCode() : 0);
        result = result * 31 + (solutionItemEntity != null ? solutionItemEntity.hashCode() : 0);
        result = result * 31 + (aiSolutionEntity != null ? aiSolutionEntity.hashCode() : 0);
        return result;
    }
}
